package com.sybelix.trading.datasource.network.models.tradeLeadWallet

import androidx.annotation.Keep

import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Wraps the balance in a data, message, status and statusCode envelope; data is non-null here, so
 * a body without it breaks this type.
 */
@Keep
data class TradeLeadCurrentWalletBalanceResponse(
    @a
    @c("data")
    val data: TradeLeadCurrentWalletBalance,

    @a
    @c("message")
    val message: String,

    @a
    @c("status")
    val status: String,

    @a
    @c("statusCode")
    val statusCode: Int
)
