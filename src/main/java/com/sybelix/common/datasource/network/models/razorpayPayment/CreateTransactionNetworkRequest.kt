package com.sybelix.common.datasource.network.models.razorpayPayment

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Body that records a finished Razorpay payment against its order. */
@Keep
data class CreateTransactionNetworkRequest(
    @Expose @SerializedName("orderId") val orderId: String,
    @Expose @SerializedName("razorpayPaymentId") val razorpayPaymentId: String,
    @Expose @SerializedName("razorpayOrderId") val razorpayOrderId: String,
    @Expose @SerializedName("razorpaySignature") val razorpaySignature: String,
    @Expose @SerializedName("type") val type: String,
    @Expose @SerializedName("description") val description: String,
    @Expose @SerializedName("transactionStatus") val transactionStatus: String,
    @Expose @SerializedName("transactionAmount") val transactionAmount: Double,
    @Expose @SerializedName("transactionType") val transactionType: String,
    @Expose @SerializedName("paymentType") val paymentType: String,
    @Expose @SerializedName("transactionObjective") val transactionObjective: String,
    @Expose @SerializedName("invoiceId") val invoiceId: String?,
    @Expose @SerializedName("bankAccountId") val bankAccountId: String?,
)
