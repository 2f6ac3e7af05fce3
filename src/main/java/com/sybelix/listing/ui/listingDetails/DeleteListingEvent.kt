/*
 * Event carrying one listing id plus a status string. It has value equality over both fields.
 */
package com.sybelix.listing.ui.listingDetails

class DeleteListingEvent(val businessListId: String): ListingDetailsStateBase() {
    /**
     * Every instance gets the same "Active" value, so the status checks in equals and hashCode
     * never tell two events apart; only businessListId does.
     */
    val status: String = "Active"

    override fun toString(): String {
        return "ActivateBusinessListing(businessListId=$businessListId, status=$status)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeleteListingEvent) return false
        if (businessListId != other.businessListId) return false
        if (status != other.status) return false
        return true
    }

    override fun hashCode(): Int {
        var result = businessListId.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }


}
