/*
 * Gson envelope holding one ViewSentTradeRequestData under "data", next to the server's message,
 * status text and numeric statusCode.
 */
package com.sybelix.trading.datasource.network.models.viewTradeRequest

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class ViewSentTradeRequestResponse(
    @Expose
    @SerializedName("data")
    val data: ViewSentTradeRequestData,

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
