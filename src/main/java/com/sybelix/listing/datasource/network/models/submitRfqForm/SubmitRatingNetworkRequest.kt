package com.sybelix.listing.datasource.network.models.submitRfqForm

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Request body for rating a quote. No range is enforced on rating here, so callers must keep it
 * within accepted values.
 */
@Keep
data class SubmitRatingNetworkRequest(
    @a @c("businessListingId")
    val businessListingId: String,
    @a @c("businessId")
    val businessId: String,
    @a @c("quoteId")
    val quoteId: String,
    @a @c("rating")
    val rating: Int,
    @a @c("review")
    val review: String
)
