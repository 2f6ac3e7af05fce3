/*
 * Holds one count value that Gson decodes from an element of the total array in
 * MarketTorneToListNetworkData.
 */
package com.sybelix.trading.datasource.network.models.marketTorneToList

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Total(
    @Expose
    @SerializedName("count")
    val count: Int
)
