package com.sybelix.listing.datasource.network.models.filter.marketPlace

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Wraps a list of Data entries with message, status and numeric status code.
 */
@Keep
data class MarketplaceFilterDataNetworkResponse(
    @a
    @c("data")
    val data: List<Data>,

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
