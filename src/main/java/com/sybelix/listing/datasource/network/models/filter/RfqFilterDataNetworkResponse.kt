package com.sybelix.listing.datasource.network.models.filter

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Filter options of the RFQ lists (the top price) with message, status and numeric status code.
 */
@Keep
data class RfqFilterDataNetworkResponse(
    @a
    @c("data")
    val data: FilterPriceData,

    @a
    @c("message")
    val message: String,

    @a
    @c("status")
    val status: String,

    @a
    @c("statusCode")
    val statusCode: Int
)
