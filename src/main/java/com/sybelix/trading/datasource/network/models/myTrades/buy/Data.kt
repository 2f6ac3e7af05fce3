/*
 * Holds one buy-side trade record as Gson maps it from JSON. Each constructor property binds to
 * the JSON key named in its @SerializedName, so you can rename a property freely, but the key
 * strings must match the payload. Only transactionAmount, the two wallet fields and invoiceId are
 * nullable, amountToPay is read as a Double and __v as an Int, while every other field is a
 * String.
 */
package com.sybelix.trading.datasource.network.models.myTrades.buy

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Data(

    @Expose
    @SerializedName("tradeExecutionId")
    val tradeExecutionId: String,

    @Expose
    @SerializedName("emdReferenceOrStockReceiptNumber")
    val emdReferenceOrStockReceiptNumber: String,

    @Expose
    @SerializedName("toBankAccountId")
    val toBankAccountId: String,

    @Expose
    @SerializedName("transactionAmount")
    val transactionAmount: String?,

    @Expose
    @SerializedName("toTradeLeadWallet")
    val toTradeLeadWallet: String?,

    @Expose
    @SerializedName("toBusinessWallet")
    val toBusinessWallet: String?,

    @Expose
    @SerializedName("businessId")
    val businessId: String,

    @Expose
    @SerializedName("transactionStatus")
    val transactionStatus: String,

    @Expose
    @SerializedName("transactionType")
    val transactionType: String,

    @Expose
    @SerializedName("transactionObjective")
    val transactionObjective: String,

    @Expose
    @SerializedName("invoiceId")
    val invoiceId: String?,

    @Expose
    @SerializedName("enableEntity")
    val enableEntity: String,

    @Expose
    @SerializedName("paymentFrom")
    val paymentFrom: String,

    @Expose
    @SerializedName("amountToPay")
    val amountToPay: Double,

    @Expose
    @SerializedName("createdBy")
    val createdBy: String,

    @Expose
    @SerializedName("_id")
    val _id: String,

    @Expose
    @SerializedName("createdAt")
    val createdAt: String,

    @Expose
    @SerializedName("updatedAt")
    val updatedAt: String,

    @Expose
    @SerializedName("__v")
    val __v: Int

)
