/*
 * Event asking for paged reviews of a listing, with an optional rating filter.
 */
package com.sybelix.listing.ui.customerReviews

data class GetReviewFilterList(
    val businessListingId: String,
    val rating:String?
):ReviewFilter()
