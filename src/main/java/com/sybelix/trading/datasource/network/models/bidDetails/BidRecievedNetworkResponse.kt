/*
 * Envelope Gson fills for the received-bids reply: status, message and numeric statusCode sit
 * beside a data list whose entries each hold records and totals.
 */
package com.sybelix.trading.datasource.network.models.bidDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class BidRecievedNetworkResponse (
        @SerializedName("data")
        @Expose
        val data: List<BidRecievedDetailsNetworkResponse>,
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
