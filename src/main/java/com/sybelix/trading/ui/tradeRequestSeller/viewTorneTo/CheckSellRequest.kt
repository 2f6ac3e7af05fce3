/*
 * Carries a sell-request id as a ViewTorneToContextWrapper value; equals and hashCode use only id,
 * so two instances with the same id compare equal.
 */
package com.sybelix.trading.ui.tradeRequestSeller.viewTorneTo

class CheckSellRequest(val id: String): ViewTorneToContextWrapper() {

    override fun toString(): String {
        return "CheckSellRequest(id=$id)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckSellRequest) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
