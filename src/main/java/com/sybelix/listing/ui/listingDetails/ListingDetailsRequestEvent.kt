package com.sybelix.listing.ui.listingDetails

/**
 * Event requesting the details of a listing.
 * @param businessId The unique identifier of the business associated with the listing.
 * @param businessListId The unique identifier of the listing to be fetched.
 */
class ListingDetailsRequestEvent(val businessId: String, val businessListId: String): ListingDetailsStateBase() {
    override fun toString(): String {
        return "GetListingDetails(businessId=$businessId, businessListId=$businessListId)"
    }

    /**
     * Two requests are equal only if both businessId and businessListId match. Identity is checked
     * first as a shortcut.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListingDetailsRequestEvent) return false
        if (businessId != other.businessId) return false
        if (businessListId != other.businessListId) return false
        return true
    }

    /**
     * Hash is 31 * hash(businessId) + hash(businessListId), built from the same fields as equals.
     */
    override fun hashCode(): Int {
        var result = businessId.hashCode()
        result = 31 * result + businessListId.hashCode()
        return result
    }
}
