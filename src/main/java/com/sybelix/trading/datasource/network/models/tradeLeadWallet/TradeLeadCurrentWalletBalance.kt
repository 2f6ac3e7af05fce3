package com.sybelix.trading.datasource.network.models.tradeLeadWallet

import androidx.annotation.Keep

import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

@Keep
data class TradeLeadCurrentWalletBalance(
    @a
    @c("_id")
    val _id: String,

    @a
    @c("tradeLeadWalletBalance")
    val tradeLeadWalletBalance: Double
)
