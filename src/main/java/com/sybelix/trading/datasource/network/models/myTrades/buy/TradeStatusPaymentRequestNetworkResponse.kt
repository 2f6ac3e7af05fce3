/*
 * Models the JSON envelope of a trade status payment request reply: a data body plus message,
 * status and statusCode.
 */
package com.sybelix.trading.datasource.network.models.myTrades.buy

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only data is nullable, so callers must handle a reply that has no body.
 */
@Keep
data class TradeStatusPaymentRequestNetworkResponse(
    @field:Expose
    @field:SerializedName("data")
    val `data`: Data?,
    @field:Expose
    @field:SerializedName("message")
    val message: String,
    @field:Expose
    @field:SerializedName("status")
    val status: String,
    @field:Expose
    @field:SerializedName("statusCode")
    val statusCode: Int
)
