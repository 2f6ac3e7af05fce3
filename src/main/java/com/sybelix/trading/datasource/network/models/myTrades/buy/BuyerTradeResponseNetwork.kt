/*
 * Gson model for the buyer trade reply envelope: data lists BuyerTradeDataNetworkResponse blocks
 * alongside message, status and statusCode.
 */
package com.sybelix.trading.datasource.network.models.myTrades.buy

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson does not enforce Kotlin non-null types, so a key missing from the reply still leaves that
 * field null.
 */
@Keep
data class BuyerTradeResponseNetwork(
    @Expose
    @SerializedName("data")
    val data: List<BuyerTradeDataNetworkResponse>,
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
