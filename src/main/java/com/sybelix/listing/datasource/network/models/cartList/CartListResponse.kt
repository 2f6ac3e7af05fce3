package com.sybelix.listing.datasource.network.models.cartList

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Envelope for the cart list; data may hold several carts, and status and statusCode are returned
 * beside it rather than checked here.
 */
@Keep
data class CartListResponse(
    @c("data")
    @a
    val data: List<CartListData>,
    @c("message")
    @a
    val message: String,
    @c("status")
    @a
    val status: String,
    @c("statusCode")
    @a
    val statusCode: Int
)
