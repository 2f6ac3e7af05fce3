/*
 * Groups the fields of a top-up payment under the JSON keys set by SerializedName, with the
 * billing address as a nested BillingAddress object.
 */
package com.project.sybelix.datasource.network.models.topup

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * It shares the amount, status, invoice, plan, subscription and business keys with
 * TopupNetworkPayment but has none of its _id, count or timestamp fields.
 */
@Keep
data class TopupNetworkRequest(
    @Expose @SerializedName("amount") val amount: Int,
    @Expose @SerializedName("paymentStatus")   val paymentStatus: String,
    @Expose @SerializedName("invoiceId")        val invoiceId: String,
    @Expose @SerializedName("topupPlanId")      val topupPlanId: String,
    @Expose @SerializedName("paymentSubscriptionId") val paymentSubscriptionId: String,
    @Expose @SerializedName("businessId")      val businessId: String,
    @Expose @SerializedName("billingAddress")  val billingAddress: BillingAddress

)
