/*
 * Request body for the credit-EMD call: it links a trade lead and trade request to a reference or
 * stock receipt number, a receiving bank account, a business and an amount.
 */
package com.sybelix.trading.datasource.network.models.selloffer.creditemd

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The properties are var, so a caller may fill or change them after construction; amountToPay is
 * sent as a JSON number and every other field, enableEntity included, as a string.
 */
@Keep
data class CreditEmdTransactionNetworkRequest(
    @SerializedName("tradeLeadId")   @Expose var tradeLeadId: String,
    @SerializedName("tradeRequestId")@Expose var tradeRequestId: String,
    @SerializedName("emdReferenceOrStockReceiptNumber") @Expose var emdReferenceOrStockReceiptNumber: String,
    @SerializedName("toBankAccountId") @Expose var toBankAccountId: String,
    @SerializedName("businessId") @Expose var businessId: String,
    @SerializedName("enableEntity") @Expose var enableEntity: String,
    @SerializedName("paymentFrom") @Expose var paymentFrom: String,
    @SerializedName("amountToPay") @Expose var amountToPay: Double,
)
