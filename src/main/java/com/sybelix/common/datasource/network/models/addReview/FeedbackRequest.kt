/*
 * Feedback request body; Gson writes ratings, review and attachment all as JSON strings, so a
 * numeric rating must be passed as text.
 */
package com.sybelix.common.datasource.network.models.addReview

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class FeedbackRequest(
    @SerializedName("ratings")
    @Expose
    val ratings: String,
    @SerializedName("review")
    @Expose
    val review: String,
    @SerializedName("attachment")
    @Expose
    val attachment: String
)
