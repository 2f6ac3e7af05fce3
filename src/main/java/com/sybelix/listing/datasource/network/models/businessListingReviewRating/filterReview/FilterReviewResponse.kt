/*
 * Wraps a list of review entries in the same envelope as the rating summary, with a message, a
 * status text and a numeric status code beside the data array.
 */
package com.sybelix.listing.datasource.network.models.businessListingReviewRating.filterReview

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep

data class FilterReviewResponse(
    @Expose @SerializedName("data") val `data`: List<FilterReviewData>,
    @Expose @SerializedName("message") val message: String,
    @Expose @SerializedName("status") val status: String,
    @Expose @SerializedName("statusCode") val statusCode: Int
)
