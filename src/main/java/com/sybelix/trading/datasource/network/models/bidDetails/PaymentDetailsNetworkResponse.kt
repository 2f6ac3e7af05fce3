/*
 * Gson model for a payment-details reply that nests transaction history under data: each history
 * group carries an _id and its list of payment records. Gson fills every nested class by
 * reflection, and only transactionHistory and amount are typed to admit null.
 */
package com.sybelix.trading.datasource.network.models.bidDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class PaymentDetailsNetworkResponse(
    @SerializedName("data")
    @Expose
    val data: Data,
    @SerializedName("message")
    @Expose
    val message: String,
    @SerializedName("status")
    @Expose
    val status: String,
    @SerializedName("statusCode")
    @Expose
    val statusCode: Int
) {
    /**
     * A null transactionHistory is distinct from an empty list, so callers must check for both.
     */
    @Keep
    data class Data(
        @SerializedName("transactionHistory")
        @Expose
        val transactionHistory: List<TransactionHistory>?
    ) {
        /**
         * JSON "_id" maps to id, and records groups the payments under that id.
         */
        @Keep
        data class TransactionHistory(
            @SerializedName("_id")
            @Expose
            val id: String,
            @SerializedName("records")
            @Expose
            val records: List<Record>
        ) {
            /**
             * An absent or null amount arrives as null, and requestCreatedAt stays a raw string
             * with no date parsing.
             */
            @Keep
            data class Record(
                @SerializedName("amount")
                @Expose
                val amount: Double?,
                @SerializedName("emdReferenceOrStockReceiptNumber")
                @Expose
                val emdReferenceOrStockReceiptNumber: String,
                @SerializedName("emdTransactionId")
                @Expose
                val emdTransactionId: String,
                @SerializedName("paymentFrom")
                @Expose
                val paymentFrom: String,
                @SerializedName("requestCreatedAt")
                @Expose
                val requestCreatedAt: String,
                @SerializedName("transactionStatus")
                @Expose
                val transactionStatus: String
            )
        }
    }
}
