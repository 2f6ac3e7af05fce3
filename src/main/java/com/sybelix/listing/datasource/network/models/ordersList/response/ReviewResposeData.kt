/*
 * Holds the single review record nested in the data field of ReviewRatingResponse, linking a float
 * rating and review text to an order, a business and a listing.
 */
package com.sybelix.listing.datasource.network.models.ordersList.response

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ReviewResposeData(
    @SerializedName("businessId")
    @Expose
    val businessId: String,
    @SerializedName("businessListingId")
    @Expose
    val businessListingId: String,
    @SerializedName("createdAt")
    @Expose
    val createdAt: String,
    @SerializedName("createdBy")
    @Expose
    val createdBy: String,
    @SerializedName("_id")
    @Expose
    val id: String,
    @SerializedName("orderId")
    @Expose
    val orderId: String,
    @SerializedName("rating")
    @Expose
    val rating: Float,
    @SerializedName("review")
    @Expose
    val review: String,
    @SerializedName("updatedAt")
    @Expose
    val updatedAt: String,
    @SerializedName("__v")
    @Expose
    val v: Int
)
