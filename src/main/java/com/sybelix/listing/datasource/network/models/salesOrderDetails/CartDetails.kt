package com.sybelix.listing.datasource.network.models.salesOrderDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Prices and quantity arrive as strings while subTotal, tax and totalOrderAmount are doubles, so
 * callers must parse before doing arithmetic.
 */
@Keep
data class CartDetails(
    @a @c("deliveryTime")
    val deliveryTime: Int,
    @a @c("location")
    val location: String,
    @a @c("name")
    val name: String,
    @a @c("price")
    val price: String,
    @a @c("quantity")
    val quantity: String,
    @a @c("subTotal")
    val subTotal: Double,
    @a @c("tax")
    val tax: Double,
    @a @c("totalOrderAmount")
    val totalOrderAmount: Double
)
