/*
 * Event carrying a catalog id, a listing id and a count, all as strings. Equality is by value, so
 * two instances with the same three fields compare equal and hash alike.
 */
package com.sybelix.listing.ui.listingDetails

class CreateRfqEvent(val catalogId: String, val businessListId: String, val count: String) : ListingDetailsStateBase() {
    override fun hashCode(): Int {
        // The fields are folded in the same order equals checks them, with a multiplier of 31 at
        // each step, so equal events always give equal hashes.
        var result = catalogId.hashCode()
        result = 31 * result + businessListId.hashCode()
        result = 31 * result + count.hashCode()
        return result
    }

    override fun toString(): String {
        return "GetLikeProducts(catlogId=$catalogId, businessListId=$businessListId, count=$count)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateRfqEvent) return false
        if (catalogId != other.catalogId) return false
        if (businessListId != other.businessListId) return false
        if (count != other.count) return false
        return true
    }
}
