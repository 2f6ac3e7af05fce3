package com.sybelix.trading.datasource.network.models.tradeRequest.buy

import androidx.annotation.Keep

import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Reply to a buyer trade request, holding only status, message and statusCode, with no created
 * record.
 */
@Keep
data class CreateBuyerTradeRequestNetworkResponse(
    @a
    @c("status")
    val status: String,

    @a
    @c("message")
    val message: String,

    @a
    @c("statusCode")
    val statusCode: Int
)
