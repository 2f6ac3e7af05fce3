/*
 * Wraps the market list response, decoding the "data" array into MarketListNetworkData items next
 * to message, status and statusCode.
 */
package com.sybelix.trading.datasource.network.models.marketFilter.market

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson sets these fields by reflection, so a missing key can still leave a non-null property null
 * at runtime.
 */
@Keep
data class MarketListNetworkResponse(
    @Expose
    @SerializedName("data")
    val data: List<MarketListNetworkData>,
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
