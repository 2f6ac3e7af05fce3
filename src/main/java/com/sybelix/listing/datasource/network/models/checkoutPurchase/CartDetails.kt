/*
 * Holds the cart summary Gson reads from a checkout purchase response, with each property bound to
 * its JSON key by @SerializedName.
 */
package com.sybelix.listing.datasource.network.models.checkoutPurchase

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Price and quantity are strings, unlike the double totals, so they must be parsed before any
 * arithmetic.
 */
@Keep
data class CartDetails(
    @Expose @SerializedName("deliveryTime")  val deliveryTime: Int,
    @Expose @SerializedName("location" )  val location: String,
    @Expose @SerializedName("name" )  val name: String,
    @Expose @SerializedName("price" )  val price: String,
    @Expose @SerializedName("quantity") val quantity: String,
    @Expose @SerializedName("subTotal" ) val subTotal: Double,
    @Expose @SerializedName("tax" )   val tax: Double,
    @Expose @SerializedName("totalOrderAmount" ) val totalOrderAmount: Double,
)
