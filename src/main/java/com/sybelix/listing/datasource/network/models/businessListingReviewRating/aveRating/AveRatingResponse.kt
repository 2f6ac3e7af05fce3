/*
 * Wraps the review summary in a response envelope that also carries a message, a status text and a
 * numeric status code, all filled in by Gson.
 */
package com.sybelix.listing.datasource.network.models.businessListingReviewRating.aveRating

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep

data class AveRatingResponse(
    @Expose @SerializedName("data") val `data`: AveRatingData,
    @Expose @SerializedName("message") val message: String,
    @Expose @SerializedName("status") val status: String,
    @Expose @SerializedName("statusCode") val statusCode: Int
)
