/*
 * Request body for rating a quote: an integer rating and review text, linked by ids to the quote,
 * business and listing.
 */
package com.sybelix.listing.datasource.network.models.submitRfqForm

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keep stops R8 from renaming or removing the fields that Gson reads by reflection.
 */
@Keep
data class SubmitRatingNetworkRequest(
    @Expose @SerializedName("businessListingId")
    val businessListingId: String,
    @Expose @SerializedName("businessId")
    val businessId: String,
    @Expose @SerializedName("quoteId")
    val quoteId: String,
    @Expose @SerializedName("rating")
    val rating: Int,
    @Expose @SerializedName("review")
    val review: String
)
