/*
 * Wraps the wallet balance in a response envelope with a message, a text status and a numeric
 * status code, each filled by Gson from the JSON key named in its @SerializedName.
 */
package com.sybelix.trading.datasource.network.models.tradeLeadWallet

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class TradeLeadCurrentWalletBalanceResponse(
    @Expose
    @SerializedName("data")
    val data: TradeLeadCurrentWalletBalance,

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
