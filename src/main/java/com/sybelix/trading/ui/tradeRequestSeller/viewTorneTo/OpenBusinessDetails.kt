/*
 * A ViewTorneToState holding a businessId; two instances are equal, and hash alike, exactly when
 * their businessId strings match, since the overrides compare only that field.
 */
package com.sybelix.trading.ui.tradeRequestSeller.viewTorneTo

class OpenBusinessDetails(val businessId: String) : ViewTorneToState() {
    override fun toString(): String {
        return "OpenBusinessDetails(businessId=$businessId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenBusinessDetails) return false

        if (businessId != other.businessId) return false

        return true
    }

    override fun hashCode(): Int {
        return businessId.hashCode()
    }
}
