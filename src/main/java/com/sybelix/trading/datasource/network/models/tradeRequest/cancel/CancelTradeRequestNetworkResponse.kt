/*
 * Gson model of the cancel reply: a status string, message, numeric status code and the updated
 * trade request in data.
 */
package com.sybelix.trading.datasource.network.models.tradeRequest.cancel

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson can leave these non-null Kotlin properties null when a key is missing from the JSON.
 */
@Keep
data class CancelTradeRequestNetworkResponse(
    @Expose @SerializedName("status") val status: String,
    @Expose @SerializedName("message") val message: String,
    @Expose @SerializedName("statusCode") val statusCode: Int,
    @Expose @SerializedName("data") val data: NetworkData
)
