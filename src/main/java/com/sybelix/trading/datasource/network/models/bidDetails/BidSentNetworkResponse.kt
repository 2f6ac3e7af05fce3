/*
 * Envelope for the sent-bids reply, shaped like the received one: status, message and statusCode
 * wrap a data list of sent-bid entries.
 */
package com.sybelix.trading.datasource.network.models.bidDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Kept through shrinking so Gson can still construct it reflectively.
 */
@Keep
data class BidSentNetworkResponse (
        @SerializedName("data")
        @Expose
        val data: List<BidSentDetailsNetworkResponse>,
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
