/*
 * Wraps the marketplace filter reply: a list of Data entries plus the message, status text and
 * numeric status code.
 */
package com.sybelix.listing.datasource.network.models.filter.marketPlace

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class MarketplaceFilterDataNetworkResponse(
    @Expose
    @SerializedName("data")
    val data: List<Data>,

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
