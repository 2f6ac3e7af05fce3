/*
 * Wraps the reply listing received RFQs: the same status, message and statusCode envelope as the
 * detail reply, but with ReceivedNetworkData entries under data.
 */
package com.sybelix.listing.datasource.network.models.rfq.receivedrfq

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ReceivedRfqListNetworkResponse(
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
    val data: List<ReceivedNetworkData>
)
