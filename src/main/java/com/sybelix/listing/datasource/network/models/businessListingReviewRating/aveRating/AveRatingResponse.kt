package com.sybelix.listing.datasource.network.models.businessListingReviewRating.aveRating

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Kept from shrinking. Here data is a single non-null rating summary, not a list.
 */
@Keep

data class AveRatingResponse(
    @a @c("data") val `data`: AveRatingData,
    @a @c("message") val message: String,
    @a @c("status") val status: String,
    @a @c("statusCode") val statusCode: Int
)
