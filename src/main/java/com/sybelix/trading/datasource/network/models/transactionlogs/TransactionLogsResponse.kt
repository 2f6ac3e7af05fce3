/*
 * Top-level Gson model for the transaction log reply: the same message, status and statusCode
 * envelope as the invoice reply, with TransactionNetworkData as its payload.
 */
package com.sybelix.trading.datasource.network.models.transactionlogs

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class TransactionLogsResponse(
    @SerializedName("data")
    @Expose
    val data: TransactionNetworkData,
    @SerializedName("message")
    @Expose
    val message: String,
    @SerializedName("status")
    @Expose
    val status: String,
    @SerializedName("statusCode")
    @Expose
    val statusCode: Int,
)
