/*
 * Holds one checkout record as Gson parses it from JSON, with no logic of its own; each property
 * takes the key in its SerializedName, including "_id", "__v" and "GSTAmount", while amounts stay
 * Double and dates stay raw strings.
 */
package com.sybelix.listing.datasource.network.models.cartList.checkOut

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming the class, which reflection-based Gson needs; Gson skips
 * Kotlin null checks, so a key missing from the JSON leaves null in a non-null property.
 */
@Keep
data class CheckOutData(
    @Expose
    @SerializedName("billingAddress")
    val billingAddress: CheckOutCartListingBillingAddress,
    @Expose
    @SerializedName("businessId")
    val businessId: String,
    @Expose
    @SerializedName("cartItems")
    val cartItems: List<String>,
    @Expose
    @SerializedName("createdAt")
    val createdAt: String,
    @Expose
    @SerializedName("createdBy")
    val createdBy: String,
    @Expose
    @SerializedName("GSTAmount")
    val gSTAmount: Double,
    @Expose
    @SerializedName("_id")
    val id: String,
    @Expose
    @SerializedName("cartTotal")
    val cartTotal: Double,
    @Expose
    @SerializedName("invoiceDate")
    val invoiceDate: String,
    @Expose
    @SerializedName("invoiceNumber")
    val invoiceNumber: String,
    @Expose
    @SerializedName("invoiceStatus")
    val invoiceStatus: String,
    @Expose
    @SerializedName("invoiceType")
    val invoiceType: String,
    @Expose
    @SerializedName("paymentStatus")
    val paymentStatus: String,
    @Expose
    @SerializedName("totalAmount")
    val totalAmount: Double,
    @Expose
    @SerializedName("updatedAt")
    val updatedAt: String,
    @Expose
    @SerializedName("__v")
    val v: Int
)
