/*
 * Carries the cart summary of a sales order, which Gson fills from the cartDetails object nested
 * inside Data.
 */
package com.sybelix.listing.datasource.network.models.salesOrderDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * price and quantity arrive as JSON strings while subTotal, tax and totalOrderAmount are Doubles,
 * so any arithmetic mixing them needs a conversion first.
 */
@Keep
data class CartDetails(
    @Expose @SerializedName("deliveryTime")
    val deliveryTime: Int,
    @Expose @SerializedName("location")
    val location: String,
    @Expose @SerializedName("name")
    val name: String,
    @Expose @SerializedName("price")
    val price: String,
    @Expose @SerializedName("quantity")
    val quantity: String,
    @Expose @SerializedName("subTotal")
    val subTotal: Double,
    @Expose @SerializedName("tax")
    val tax: Double,
    @Expose @SerializedName("totalOrderAmount")
    val totalOrderAmount: Double
)
