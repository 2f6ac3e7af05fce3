/*
 * Describes the JSON body for creating a subscription invoice. It nests the request-package
 * BillingAddress alongside fields for the business, plan, total, coupon, GST and invoice type,
 * each mapped by Gson to its annotated key.
 */
package com.project.sybelix.datasource.network.models.subscriptionInvoice.request

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * GSTAmount and GSTPercentage are the only nullable fields. Gson's default settings leave null
 * fields out of the output, so those two keys may be missing from the sent JSON.
 */
@Keep
data class SubscriptionInvoiceNetworkRequest(
    @SerializedName("billingAddress")
    @Expose
    val billingAddress: BillingAddress,
    @SerializedName("businessId")
    @Expose
    val businessId: String,
    @SerializedName("subscriptionPlan")
    @Expose
    val subscriptionPlan: String,
    @SerializedName("totalAmount")
    @Expose
    val totalAmount: Double,
    @SerializedName("couponId")
    @Expose
    val couponId: String,
    @SerializedName("couponDiscount")
    @Expose
    val couponDiscount: Double,
    @SerializedName("GSTAmount")
    @Expose
    val GSTAmount: Double?,
    @SerializedName("GSTPercentage")
    @Expose
    val GSTPercentage: Double?,
    @SerializedName("invoiceType")
    @Expose
    val invoiceType: String
)
