/*
 * Wraps one BusinessListingDetails object and hands equals and hashCode to it. Whether two events
 * match therefore depends wholly on how that details type defines equality.
 */
package com.sybelix.listing.ui.listingDetails

import app.listing2.BusinessListingDetails

class ListingDetailsUpdateEvent(val details: BusinessListingDetails): ListingSortOption() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListingDetailsUpdateEvent) return false
        if (details != other.details) return false
        return true
    }

    override fun hashCode(): Int {
        return details.hashCode()
    }

    override fun toString(): String {
        return "SetListingDetails(details=$details)"
    }
}
