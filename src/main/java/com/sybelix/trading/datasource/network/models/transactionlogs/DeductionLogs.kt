/*
 * Holds one logged money entry parsed by Gson; TransactionNetworkData uses this same type for both
 * its emdlogs and deductionLogs lists.
 */
package com.sybelix.trading.datasource.network.models.transactionlogs

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class DeductionLogs(
    @SerializedName("description")
    @Expose
    val description: String,

    @SerializedName("note")
    @Expose
    val note: String,

    @SerializedName("createdAt")
    @Expose
    val createdAt: String,

    @SerializedName("amountSign")
    @Expose
    val amountSign: String,

    @SerializedName("amount")
    @Expose
    val amount: Double,

    @SerializedName("isInvoiceAvailable")
    @Expose
    val isInvoiceAvailable: Boolean,
)
