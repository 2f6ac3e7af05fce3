/*
 * Gson target for the reply to an accept call, reading status, message and a numeric statusCode
 * from JSON keys of the same names.
 */
package com.sybelix.trading.datasource.network.models.bidDetails.BuyerAccept

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class AcceptBuyerTradeResponseNetwork(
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
