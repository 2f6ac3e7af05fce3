/*
 * Holds one Address as a CommodityDetailsHolder value. Equality and hash both delegate to that
 * address, so instances with equal addresses compare equal.
 */
package com.sybelix.trading.ui.selloffer.commoditydetails

import com.sybelix.common.business.domain.model.address.Address

class SetDefaultAddress (
    val address: Address
) : CommodityDetailsHolder(){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetDefaultAddress) return false

        if (address != other.address) return false

        return true
    }

    override fun hashCode(): Int {
        return address.hashCode()
    }

    override fun toString(): String {
        return "SetDefaultAddress(address=$address)"
    }
}
