/*
 * Holds one parsed response body: records carries the offer entries, and total is a list of Total
 * objects, each with its own count.
 */
package com.sybelix.trading.datasource.network.models.tradeSellOffer

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class TradeSellOfferDataNetwork(
    @SerializedName("records")
    @Expose
    val records: List<TradeChooseOfferList>,

    @SerializedName("total")
    @Expose
    val total: List<Total>

)
