/*
 * Holds one transaction record that Gson fills from JSON, with each property bound to its JSON key
 * through @SerializedName, such as "_id" to id and "__v" to v.
 */
package com.sybelix.trading.datasource.network.models.selloffer.creditemd

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Data(

    @Expose @SerializedName("tradeLeadId") var tradeLeadId: String,
    @Expose @SerializedName("tradeRequestId") var tradeRequestId: String,
    @Expose @SerializedName("emdReferenceOrStockReceiptNumber") var emdReferenceOrStockReceiptNumber: String,
    @Expose @SerializedName("toBankAccountId") var toBankAccountId: String,
    @Expose @SerializedName("transactionAmount") var transactionAmount: String?,
    @Expose @SerializedName("toTradeLeadWallet") var toTradeLeadWallet: String?,
    @Expose @SerializedName("toBusinessWallet") var toBusinessWallet: String?,
    @Expose @SerializedName("businessId") var businessId: String,
    @Expose @SerializedName("transactionStatus") var transactionStatus: String,
    @Expose @SerializedName("transactionType") var transactionType: String,
    @Expose @SerializedName("transactionObjective") var transactionObjective: String,
    @Expose @SerializedName("invoiceId") var invoiceId: String?,
    @Expose @SerializedName("enableEntity") var enableEntity: String,
    @Expose @SerializedName("paymentFrom") var paymentFrom: String,
    @Expose @SerializedName("amountToPay")      var amountToPay: Double,
    @Expose @SerializedName("_id") var id: String,
    @Expose @SerializedName("createdAt") var createdAt: String,
    @Expose @SerializedName("updatedAt") var updatedAt: String,
    @Expose @SerializedName("__v") var v: Int

)
