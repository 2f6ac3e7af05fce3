/*
 * Pairs a list of TorneToListNetworkData records with a total list, both decoded by Gson from one
 * JSON object.
 */
package com.sybelix.trading.datasource.network.models.marketTorneToList

import androidx.annotation.Keep

import com.sybelix.trading.datasource.network.models.torneToList.TorneToListNetworkData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * total is a list of Total objects rather than a single number, so a count has to be read from its
 * elements.
 */
@Keep
data class MarketTorneToListNetworkData(
    @Expose
    @SerializedName("records")
    val records: List<TorneToListNetworkData>,
    @Expose
    @SerializedName("total")
    val total: List<Total>
)
