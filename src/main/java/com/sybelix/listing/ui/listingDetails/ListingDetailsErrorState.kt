/*
 * State carrying one listing id. Its equality and hash come from that id alone, so two instances
 * for the same listing match in comparisons and as map keys.
 */
package com.sybelix.listing.ui.listingDetails

class ListingDetailsErrorState(val businessListId: String): ListingDetailsStateBase() {

    override fun toString(): String {
        return "DeleteBusinessListing(businessListId=$businessListId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListingDetailsErrorState) return false
        if (businessListId != other.businessListId) return false
        return true
    }

    override fun hashCode(): Int {
        return businessListId.hashCode()
    }
}
