package com.project.sybelix.datasource.network.models.topupInvoice.response

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * The id property reads the "_id" key and v reads "__v". Every other field is non-null, and
 * cartItems is typed as List<Any>, so its element shape is not fixed here.
 */
@Keep
data class Data(
    @c("billingAddress")
    @a
    val billingAddress: BillingAddress,
    @c("businessId")
    @a
    val businessId: String,
    @c("cartItems")
    @a
    val cartItems: List<Any>,
    @c("createdAt")
    @a
    val createdAt: String,
    @c("createdBy")
    @a
    val createdBy: String,
    @c("_id")
    @a
    val id: String,
    @c("invoiceDate")
    @a
    val invoiceDate: String,
    @c("invoiceNumber")
    @a
    val invoiceNumber: String,
    @c("invoiceStatus")
    @a
    val invoiceStatus: String,
    @c("invoiceType")
    @a
    val invoiceType: String,
    @c("paymentStatus")
    @a
    val paymentStatus: String,
    @c("paymentSubscriptionId")
    @a
    val paymentSubscriptionId: String,
    @c("topupPlanId")
    @a
    val topupPlanId: String,
    @c("totalAmount")
    @a
    val totalAmount: Double,
    @c("updatedAt")
    @a
    val updatedAt: String,
    @c("__v")
    @a
    val v: Int
)
