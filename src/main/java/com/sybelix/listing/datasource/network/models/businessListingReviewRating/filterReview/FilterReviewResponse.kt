package com.sybelix.listing.datasource.network.models.businessListingReviewRating.filterReview

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Kept from shrinking. Here data is a list of reviews and may be empty.
 */
@Keep

data class FilterReviewResponse(
    @a @c("data") val `data`: List<FilterReviewData>,
    @a @c("message") val message: String,
    @a @c("status") val status: String,
    @a @c("statusCode") val statusCode: Int
)
