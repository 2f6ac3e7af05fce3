/*
 * Gson model for the sell offer list reply: data is an array of MarketSellOfferListNetworkData
 * blocks, sent with message, status and statusCode, so even one block arrives as a one-element
 * list.
 */
package com.sybelix.trading.datasource.network.models.marketsellofferlist

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class MarketSellOfferListNetworkResponse(
    @SerializedName("data")
    @Expose
    val `data`: List<MarketSellOfferListNetworkData>,
    @SerializedName("message")
    @Expose
    val message: String,
    @SerializedName("status")
    @Expose
    val status: String,
    @SerializedName("statusCode")
    @Expose
    val statusCode: Int
)
