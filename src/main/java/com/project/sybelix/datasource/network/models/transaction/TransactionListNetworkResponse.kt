/*
 * Envelope for the transaction list reply, with the same data, message, status and statusCode keys
 * as the top-up reply.
 */
package com.project.sybelix.datasource.network.models.transaction

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Records sit two lists deep, inside each TransactionData.
 */
@Keep
data class TransactionListNetworkResponse(
    @Expose
    @SerializedName("data")
    val data: List<TransactionData>,
    @Expose
    @SerializedName("message")
    val message: String,
    @Expose
    @SerializedName("status")
    val status: String,
    @Expose
    @SerializedName("statusCode")
    val statusCode: Int
)
