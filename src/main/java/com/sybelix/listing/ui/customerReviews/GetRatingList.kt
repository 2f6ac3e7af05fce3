/*
 * Event asking for the average rating list of one business listing.
 */
package com.sybelix.listing.ui.customerReviews

data class GetRatingList(
    val businessListingId:String
):ReviewFilter()
