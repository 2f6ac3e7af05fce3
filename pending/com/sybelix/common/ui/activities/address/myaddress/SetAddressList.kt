package com.sybelix.common.ui.activities.address.myaddress

/**
 * Event carrying the full address list to display, replacing whatever was shown before.
 */
data class SetAddressList(
    val list: List<AddressDomainData>,
) : MyAddressRoot()
