package com.sybelix.listing.datasource.network.models.filter

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Filter options of the RFQ lists (the top price) with message, status and numeric status code.
 */
@Keep
data class RfqFilterDataNetworkResponse(
    @Expose
    @SerializedName("data")
    val data: FilterPriceData,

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
