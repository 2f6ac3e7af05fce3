package com.sybelix.listing.datasource.network.models.rfq.allrfq

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Body of the all-RFQ and buy-leads endpoints: the usual envelope around one page of RFQs.
 */
@Keep
data class AllRfqNetworkResponse(
    @a @c("data") val `data`: List<AllRfqNetworkData?>,
    @a @c("message") val message: String,
    @a @c("status") val status: String,
    @a @c("statusCode") val statusCode: Int
)
