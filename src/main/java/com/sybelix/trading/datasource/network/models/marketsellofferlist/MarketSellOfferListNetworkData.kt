/*
 * Gson model pairing a records array of SellOfferListNetworkData with total, which is read as an
 * array of Total objects rather than a single number.
 */
package com.sybelix.trading.datasource.network.models.marketsellofferlist

import androidx.annotation.Keep

import com.sybelix.trading.datasource.network.models.sellOfferList.SellOfferListNetworkData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class MarketSellOfferListNetworkData(
    @SerializedName("records")
    @Expose
    val records: List<SellOfferListNetworkData>,
    @SerializedName("total")
    @Expose
    val total: List<Total>
)
