/*
 * Wraps one ViewReceivedTradeRequestData in the reply envelope with its message, status text and
 * numeric statusCode.
 */
package com.sybelix.trading.datasource.network.models.viewTradeRequest

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing this class that Gson builds by reflection.
 */
@Keep
data class ViewReceivedTradeRequestResponse(
    @SerializedName("data")
    @Expose
    val `data`: ViewReceivedTradeRequestData,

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
