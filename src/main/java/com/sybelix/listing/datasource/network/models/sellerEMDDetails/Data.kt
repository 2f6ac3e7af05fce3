/*
 * Gson model for one seller EMD details entry: order and listing identifiers, billing address,
 * delivery time and amounts.
 */
package com.sybelix.listing.datasource.network.models.sellerEMDDetails

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Totals and the gateway limit parse as Double and emdPercentage as Float, while quantity and
 * unitPrice stay strings, so arithmetic on them needs explicit conversion; the JSON key LEUniqueId
 * maps to lEUniqueId.
 */
@Keep
data class Data(
    @SerializedName("billingAddress")
    @Expose
    val billingAddress: BillingAddress,
    @SerializedName("deliveryTime")
    @Expose
    val deliveryTime: Int,
    @SerializedName("emdPercentage")
    @Expose
    val emdPercentage: Float,
    @SerializedName("LEUniqueId")
    @Expose
    val lEUniqueId: String,
    @SerializedName("listingName")
    @Expose
    val listingName: String,
    @SerializedName("maxPaymentGatewayLimit")
    @Expose
    val maxPaymentGatewayLimit: Double,
    @SerializedName("orderId")
    @Expose
    val orderId: String,
    @SerializedName("quantity")
    @Expose
    val quantity: String,
    @SerializedName("totalAmount")
    @Expose
    val totalAmount: Double,
    @SerializedName("totalAmountEmd")
    @Expose
    val totalAmountEmd: Double,
    @SerializedName("unitPrice")
    @Expose
    val unitPrice: String,
)
