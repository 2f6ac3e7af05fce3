package com.sybelix.common.ui.activities.address.myaddress

import com.sybelix.common.business.domain.model.address.Address as AddressDomainData

/**
 * Event carrying the full address list to display, replacing whatever was shown before.
 */
data class SetAddressList(
    val list: List<AddressDomainData>,
) : MyAddressRoot()
