/*
 * Holds the payment details for one trade execution, which Gson serializes into a JSON request
 * body under the given key names.
 */
package com.sybelix.trading.datasource.network.models.myTrades.buy.payment

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class TradeStatusPaymentRequestNetworkRequest(
    @Expose
    @SerializedName("tradeExecutionId")
    val tradeExecutionId: String,

    @Expose
    @SerializedName("paymentReference")
    val paymentReference: String,

    @Expose
    @SerializedName("toBankAccountId")
    val toBankAccountId: String,

    @Expose
    @SerializedName("businessId")
    val businessId: String,

    @Expose
    @SerializedName("amountToPay")
    val amountToPay: Double
)
