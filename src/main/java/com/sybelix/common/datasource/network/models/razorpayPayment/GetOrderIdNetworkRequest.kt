package com.sybelix.common.datasource.network.models.razorpayPayment

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Body that asks the server for a Razorpay order for the given amount. */
@Keep
data class GetOrderIdNetworkRequest(
    @Expose @SerializedName("amount") val amount: Double,
    @Expose @SerializedName("currency") val currency: String,
    @Expose @SerializedName("transactionType") val transactionType: String,
    @Expose @SerializedName("invoiceId") val invoiceId: String?,
    @Expose @SerializedName("bankAccountId") val bankAccountId: String?,
)
