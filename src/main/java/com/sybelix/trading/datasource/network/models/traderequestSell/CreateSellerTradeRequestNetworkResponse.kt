/*
 * Gson target for the reply to a seller trade request: status text, message and numeric status
 * code, with no data payload.
 */
package com.sybelix.trading.datasource.network.models.traderequestSell

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class CreateSellerTradeRequestNetworkResponse(
    @SerializedName("status")
    @Expose
    val status: String,

    @SerializedName("message")
    @Expose
    val message: String,

    @SerializedName("statusCode")
    @Expose
    val statusCode: Int
)
