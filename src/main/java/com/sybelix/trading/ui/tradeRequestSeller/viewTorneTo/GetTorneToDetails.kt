/*
 * Wraps a trade lead id as a ViewTorneToContextWrapper value whose equals and hashCode depend on
 * tradeLeadId alone, so instances with equal ids compare equal.
 */
package com.sybelix.trading.ui.tradeRequestSeller.viewTorneTo

class GetTorneToDetails(val tradeLeadId: String): ViewTorneToContextWrapper() {
    override fun toString(): String {
        return "GetTorneToDetails(tradeLeadId=$tradeLeadId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetTorneToDetails) return false

        if (tradeLeadId != other.tradeLeadId) return false

        return true
    }

    override fun hashCode(): Int {
        return tradeLeadId.hashCode()
    }
}
