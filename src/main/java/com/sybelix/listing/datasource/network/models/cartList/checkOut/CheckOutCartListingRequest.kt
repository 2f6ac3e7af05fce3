/*
 * Builds the checkout request body that Gson serializes, nesting the billing address beside the
 * business, the cart items and the amounts.
 */
package com.sybelix.listing.datasource.network.models.cartList.checkOut

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only businessId is a var, so it can change after the request is built; invoiceAmount goes out
 * under the key cartTotal, and gSTAmount under GSTAmount.
 */
@Keep
data class CheckOutCartListingRequest(
    @Expose
    @SerializedName("billingAddress")
    val billingAddress: CheckOutCartListingBillingAddress,
    @Expose
    @SerializedName("businessId")
    var businessId: String,
    @Expose
    @SerializedName("cartItems")
    val cartItems: List<String>,
    @Expose
    @SerializedName("GSTAmount")
    val gSTAmount: Double,
    @Expose
    @SerializedName("cartTotal")
    val invoiceAmount: Double,
    @Expose
    @SerializedName("totalAmount")
    val totalAmount: Double,
    @Expose
    @SerializedName("serviceFee")
    val serviceFee: Double,
    @Expose
    @SerializedName("tax")
    val tax: Double,
)
