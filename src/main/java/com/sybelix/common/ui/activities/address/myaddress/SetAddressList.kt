/*
 * Event in the MyAddressRoot family that carries a list of Address models.
 */
package com.sybelix.common.ui.activities.address.myaddress

import com.sybelix.common.business.domain.model.address.Address

data class SetAddressList(
    val list: List<Address>,
) : MyAddressRoot()
