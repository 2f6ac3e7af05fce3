package com.sybelix.trading.datasource.network.models.tradeLeadWallet

import androidx.annotation.Keep

import qe.a
import qe.c

@Keep
data class TradeLeadCurrentWalletBalance(
    @a
    @c("_id")
    val _id: String,

    @a
    @c("tradeLeadWalletBalance")
    val tradeLeadWalletBalance: Double
)
