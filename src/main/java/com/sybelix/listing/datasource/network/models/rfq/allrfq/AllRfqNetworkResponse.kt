package com.sybelix.listing.datasource.network.models.rfq.allrfq

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of the all-RFQ and buy-leads endpoints: the usual envelope around one page of RFQs.
 */
@Keep
data class AllRfqNetworkResponse(
    @Expose @SerializedName("data") val `data`: List<AllRfqNetworkData?>,
    @Expose @SerializedName("message") val message: String,
    @Expose @SerializedName("status") val status: String,
    @Expose @SerializedName("statusCode") val statusCode: Int
)
