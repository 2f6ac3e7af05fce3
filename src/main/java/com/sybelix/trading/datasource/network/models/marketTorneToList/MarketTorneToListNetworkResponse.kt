/*
 * Wraps the MarketTorneToList response, where "data" is decoded as a list of
 * MarketTorneToListNetworkData elements, each holding its own records and total.
 */
package com.sybelix.trading.datasource.network.models.marketTorneToList

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Callers reach the records by going through data and then each element's records, not directly
 * from this type.
 */
@Keep
data class MarketTorneToListNetworkResponse(
    @Expose
    @SerializedName("data")
    val data: List<MarketTorneToListNetworkData>,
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
