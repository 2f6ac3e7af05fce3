/*
 * Carries the invoice record inside a top-up invoice response: its billing address, cart items,
 * identifiers, status strings and total amount. Gson fills it by reflection, so Keep and the
 * SerializedName keys together decide which JSON fields end up here.
 */
package com.project.sybelix.datasource.network.models.topupInvoice.response

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The keys _id and __v map to id and v. Because cartItems is List<Any>, Gson builds each element
 * as plain maps, lists, strings or doubles rather than as a typed class, and the dates stay as raw
 * strings.
 */
@Keep
data class Data(
    @SerializedName("billingAddress")
    @Expose
    val billingAddress: BillingAddress,
    @SerializedName("businessId")
    @Expose
    val businessId: String,
    @SerializedName("cartItems")
    @Expose
    val cartItems: List<Any>,
    @SerializedName("createdAt")
    @Expose
    val createdAt: String,
    @SerializedName("createdBy")
    @Expose
    val createdBy: String,
    @SerializedName("_id")
    @Expose
    val id: String,
    @SerializedName("invoiceDate")
    @Expose
    val invoiceDate: String,
    @SerializedName("invoiceNumber")
    @Expose
    val invoiceNumber: String,
    @SerializedName("invoiceStatus")
    @Expose
    val invoiceStatus: String,
    @SerializedName("invoiceType")
    @Expose
    val invoiceType: String,
    @SerializedName("paymentStatus")
    @Expose
    val paymentStatus: String,
    @SerializedName("paymentSubscriptionId")
    @Expose
    val paymentSubscriptionId: String,
    @SerializedName("topupPlanId")
    @Expose
    val topupPlanId: String,
    @SerializedName("totalAmount")
    @Expose
    val totalAmount: Double,
    @SerializedName("updatedAt")
    @Expose
    val updatedAt: String,
    @SerializedName("__v")
    @Expose
    val v: Int
)
