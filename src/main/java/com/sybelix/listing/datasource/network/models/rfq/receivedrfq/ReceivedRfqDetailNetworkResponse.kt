/*
 * Wraps the reply for one received RFQ, pairing the server's status text, message and numeric
 * statusCode with a single NetworkDetailData under the data key.
 */
package com.sybelix.listing.datasource.network.models.rfq.receivedrfq

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ReceivedRfqDetailNetworkResponse(
    @SerializedName("status")
    @Expose
    val status: String,
    @SerializedName("message")
    @Expose
    val message: String,
    @SerializedName("statusCode")
    @Expose
    val statusCode: Int,
    @SerializedName("data")
    @Expose
    val data: NetworkDetailData
)
