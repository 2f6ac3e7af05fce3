/*
 * Models a response envelope parsed by Gson, in which message, status text and a numeric
 * statusCode wrap a data list of Data entries, each carrying amounts, tax figures and identifiers
 * for one transaction.
 */
package com.project.sybelix.datasource.network.models.transaction.tansactionDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class TransactionDetailsNetworkResponse(
    @SerializedName("data")
    @Expose
    val data: List<Data>,
    @SerializedName("message")
    @Expose
    val message: String,
    @SerializedName("status")
    @Expose
    val status: String,
    @SerializedName("statusCode")
    @Expose
    val statusCode: Int
){
    /**
     * couponDiscount is the only nullable property, so a missing coupon parses as null; Gson does
     * not enforce the other non-null Kotlin types, so an absent key can still leave null in them.
     */
    @Keep
    data class Data(
        @SerializedName("amount")
        @Expose
        val amount: Double,
        @SerializedName("couponDiscount")
        @Expose
        val couponDiscount: String?,
        @SerializedName("dateCreated")
        @Expose
        val dateCreated: String,
        @SerializedName("GSTAmount")
        @Expose
        val gSTAmount: Double,
        @SerializedName("_id")
        @Expose
        val id: String,
        @SerializedName("paymentId")
        @Expose
        val payemntId: String,
        @SerializedName("product")
        @Expose
        val product: String,
        @SerializedName("transactionUniqueId")
        @Expose
        val transactionUniqueId: String,
        @SerializedName("type")
        @Expose
        val type: String,
        @SerializedName("invoiceId")
        @Expose
        val invoiceId: String,
        @SerializedName("GSTPercentage")
        @Expose
        val GSTPercentage: Double,
        @SerializedName("grandTotal")
        @Expose
        val grandTotal: Double,
    )
}
