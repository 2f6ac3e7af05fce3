/*
 * Carries a rating and written review for a business listing and quote, which Gson turns into a
 * request body under the named keys.
 */
package com.sybelix.listing.datasource.network.models.ordersList.request

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ReviewRatingRequest(
    @SerializedName("businessId") @Expose val businessId: String,
    @SerializedName("businessListingId") @Expose val businessListingId: String,
    @SerializedName("quoteId") @Expose val quoteId: String,
    @SerializedName("rating") @Expose val rating: Float,
    @SerializedName("review") @Expose val review: String
)
