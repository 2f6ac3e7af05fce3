/*
 * Carries a wallet balance and its id as Gson reads them from JSON.
 */
package com.sybelix.trading.datasource.network.models.tradeLeadWallet

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class TradeLeadCurrentWalletBalance(
    @Expose
    @SerializedName("_id")
    val _id: String,

    @Expose
    @SerializedName("tradeLeadWalletBalance")
    val tradeLeadWalletBalance: Double
)
