/*
 * Envelope for wallet transaction-request results, keyed like WalletTransactionNetworkResponse but
 * decoding data into WalletTransactionRequestNetworkData.
 */
package com.sybelix.trading.datasource.network.models.walletTransactionlogs

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * data must arrive as a JSON array; Gson fails on an object there.
 */
@Keep
data class WalletTransactionRequestNetworkResponse(

    @Expose
    @SerializedName("data")
    val data: List<WalletTransactionRequestNetworkData>,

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
