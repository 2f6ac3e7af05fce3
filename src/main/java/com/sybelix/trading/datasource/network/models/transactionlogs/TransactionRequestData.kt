/*
 * Gson model for one advance payment entry, with its transaction status, creation timestamp,
 * amount and sign, and optional reference and mode.
 */
package com.sybelix.trading.datasource.network.models.transactionlogs

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Unlike DeductionLogs, description, amount, referenceNumber and mode are nullable here; Gson does
 * not enforce the non-null types of the other fields either.
 */
@Keep
data class TransactionRequestData(

    @SerializedName("description")
    @Expose
    val description: String?,

    @SerializedName("createdAt")
    @Expose
    val createdAt: String,

    @SerializedName("amount")
    @Expose
    val amount: Double?,

    @SerializedName("amountSign")
    @Expose
    val amountSign: String,

    @SerializedName("transactionStatus")
    @Expose
    val transactionStatus: String,

    @SerializedName("referenceNumber")
    @Expose
    val referenceNumber: String?,

    @SerializedName("mode")
    @Expose
    val mode: String?,
)
