/*
 * Wraps transaction-log results in a response envelope: data holds a list of
 * WalletTransactionNetworkData beside message, status text and numeric statusCode from the same
 * JSON object.
 */
package com.sybelix.trading.datasource.network.models.walletTransactionlogs

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class WalletTransactionNetworkResponse(

    @Expose
    @SerializedName("data")
    val data: List<WalletTransactionNetworkData>,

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
