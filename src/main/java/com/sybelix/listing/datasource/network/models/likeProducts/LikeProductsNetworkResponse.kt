/*
 * Wraps the liked-products reply, with the status text, message and numeric status code alongside
 * the list of LikeNetworkData items in data.
 */
package com.sybelix.listing.datasource.network.models.likeProducts

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class LikeProductsNetworkResponse(
    @Expose @SerializedName("status") val status: String,
    @Expose @SerializedName("message") val message: String,
    @Expose @SerializedName("statusCode") val statusCode: Int,
    @Expose @SerializedName("data") val data: List<LikeNetworkData>
)
