/*
 * Describes the order inside a checkout sales reply: addresses, business name, nested CartDetails,
 * ID, date, status, total and an optional PDF link.
 */
package com.sybelix.listing.datasource.network.models.checkoutSales

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only pdfLink is declared nullable, so null-check it before use; the JSON key "ID" fills iD.
 */
@Keep
data class Data(
    @SerializedName("billingAddress")
    @Expose
    val billingAddress: String,
    @SerializedName("businessName")
    @Expose
    val businessName: String,
    @SerializedName("cartDetails")
    @Expose
    val cartDetails: CartDetails,

    @SerializedName("deliveryAddress")
    @Expose
    val deliveryAddress: String,
    @SerializedName("ID")
    @Expose
    val iD: String,
    @SerializedName("orderDate")
    @Expose
    val orderDate: String,
    @SerializedName("pdfLink")
    @Expose
    val pdfLink: String?,

    @SerializedName("status")
    @Expose
    val status: String,
    @SerializedName("totalAmount")
    @Expose
    val totalAmount: Double
)
