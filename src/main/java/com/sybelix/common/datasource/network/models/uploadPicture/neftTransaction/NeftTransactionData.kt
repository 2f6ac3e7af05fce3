/*
 * Holds one transaction record that Gson builds from JSON. Each property's @SerializedName gives
 * the exact JSON key, so a Kotlin name can differ from its key: id reads "_id" and v reads "__v".
 * Every value, timestamps included, stays a raw String except v, which is an Int.
 */
package com.sybelix.common.datasource.network.models.uploadPicture.neftTransaction

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class NeftTransactionData(
        @Expose
        @SerializedName("businessId")
        val businessId: String,
        @Expose
        @SerializedName("createdAt")
        val createdAt: String,
        @Expose
        @SerializedName("createdBy")
        val createdBy: String,
        @Expose
        @SerializedName("_id")
        val id: String,
        @Expose
        @SerializedName("invoiceId")
        val invoiceId: String,
        @Expose
        @SerializedName("paymentFor")
        val paymentFor: String,
        @Expose
        @SerializedName("paymentType")
        val paymentType: String,
        @Expose
        @SerializedName("reciptUrl")
        val reciptUrl: String,
        @Expose
        @SerializedName("toBankAccountId")
        val toBankAccountId: String,
        @Expose
        @SerializedName("transactionDate")
        val transactionDate: String,
        @Expose
        @SerializedName("transactionObjective")
        val transactionObjective: String,
        @Expose
        @SerializedName("transactionReferenceNumber")
        val transactionReferenceNumber: String,
        @Expose
        @SerializedName("transactionStatus")
        val transactionStatus: String,
        @Expose
        @SerializedName("transactionType")
        val transactionType: String,
        @Expose
        @SerializedName("updatedAt")
        val updatedAt: String,
        @Expose
        @SerializedName("__v")
        val v: Int
)
