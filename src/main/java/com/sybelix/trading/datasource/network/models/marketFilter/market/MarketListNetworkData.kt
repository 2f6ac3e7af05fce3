/*
 * Holds one market name that Gson decodes from an object in the market list array.
 */
package com.sybelix.trading.datasource.network.models.marketFilter.market

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class MarketListNetworkData(
    @Expose
    @SerializedName("market")
    val market: String
)
