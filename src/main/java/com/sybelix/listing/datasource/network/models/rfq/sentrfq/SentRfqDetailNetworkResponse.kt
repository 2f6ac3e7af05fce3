/*
 * Wraps one sent RFQ detail reply as status text, message, a numeric status code and the
 * NetworkSentData payload.
 */
package com.sybelix.listing.datasource.network.models.rfq.sentrfq

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class SentRfqDetailNetworkResponse(
    @Expose
    @SerializedName("status")
    val status: String,

    @Expose
    @SerializedName("message")
    val message: String,

    @Expose
    @SerializedName("statusCode")
    val statusCode: Int,

    @Expose
    @SerializedName("data")
    val data: NetworkSentData
)
