/*
 * Gson model for a review-rating reply: a status, a numeric status code and a message, plus one
 * ReviewResposeData record under the data key.
 */
package com.sybelix.listing.datasource.network.models.ordersList.response

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ReviewRatingResponse(
    @SerializedName("data")
    @Expose
    val data: ReviewResposeData,
    @SerializedName("message")
    @Expose
    val message: String,
    @SerializedName("status")
    @Expose
    val status: String,
    @SerializedName("statusCode")
    @Expose
    val statusCode: Int
)
