/*
 * Holds the reply to a buyer trade request, which is only a text status, a message and a numeric
 * status code, with no data payload.
 */
package com.sybelix.trading.datasource.network.models.tradeRequest.buy

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class CreateBuyerTradeRequestNetworkResponse(
    @Expose
    @SerializedName("status")
    val status: String,

    @Expose
    @SerializedName("message")
    val message: String,

    @Expose
    @SerializedName("statusCode")
    val statusCode: Int
)
