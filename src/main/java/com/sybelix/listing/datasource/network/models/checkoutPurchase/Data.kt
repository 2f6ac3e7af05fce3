/*
 * Order payload nested in the checkout response's data field, combining the buyer, both addresses,
 * the CartDetails summary, order date, status and overall total.
 */
package com.sybelix.listing.datasource.network.models.checkoutPurchase

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * JSON key ID maps to property iD; pdfLink alone is nullable, so check it before opening.
 */
@Keep
data class Data(
    @Expose @SerializedName("billingAddress") val billingAddress: String,
    @Expose @SerializedName("buyerName") val buyerName: String,
    @Expose @SerializedName("cartDetails") val cartDetails: CartDetails,
    @Expose @SerializedName("deliveryAddress") val deliveryAddress: String,
    @Expose @SerializedName("ID") val iD: String,
    @Expose @SerializedName("orderDate") val orderDate: String,
    @Expose @SerializedName("pdfLink")  val pdfLink: String?,
    @Expose @SerializedName("status") val status: String,
    @Expose @SerializedName("totalAmount") val totalAmount: Double,
)
