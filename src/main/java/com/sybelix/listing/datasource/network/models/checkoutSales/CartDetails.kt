/*
 * Models the cart section of a checkout sales reply: an item's name, location, price and quantity,
 * its delivery time, and the charge figures through to the total.
 */
package com.sybelix.listing.datasource.network.models.checkoutSales

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Price and quantity come as strings but the charges as doubles, so parse them before any
 * arithmetic.
 */
@Keep
data class CartDetails(
    @SerializedName("deliveryTime")
    @Expose
    val deliveryTime: Int,
    @SerializedName("GST")
    @Expose
    val gST: Double,
    @SerializedName("location")
    @Expose
    val location: String,
    @SerializedName("name")
    @Expose
    val name: String,
    @SerializedName("price")
    @Expose
    val price: String,
    @SerializedName("quantity")
    @Expose
    val quantity: String,
    @SerializedName("serviceFee")
    @Expose
    val serviceFee: Double,
    @SerializedName("subTotal")
    @Expose
    val subTotal: Double,
    @SerializedName("tax")
    @Expose
    val tax: Double,
    @SerializedName("totalOrderAmount")
    @Expose
    val totalOrderAmount: Double
)
