/*
 * Gson target for a sell offer reply: a list of offer records plus the server's message, status
 * text and numeric status code.
 */
package com.sybelix.trading.datasource.network.models.tradeSellOffer

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class TradeSellOfferNetworkResponse(
    @SerializedName("data")
    @Expose
    val data: List<TradeSellOfferDataNetwork>,
    @SerializedName("message")
    @Expose
    val message: String,
    @SerializedName("status")
    @Expose
    val status: String,
    @SerializedName("statusCode")
    @Expose
    val statusCode: Int
)
