/*
 * Wraps a cart-list reply: a list of CartListData entries with a message, a text status and a
 * numeric status code.
 */
package com.sybelix.listing.datasource.network.models.cartList

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * data is a list, so one reply can carry several entries or none; status is a String while
 * statusCode is an Int.
 */
@Keep
data class CartListResponse(
    @SerializedName("data")
    @Expose
    val data: List<CartListData>,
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
