/*
 * Gson model for one block of buyer trades: records holds Record items, and total holds Totals
 * items and is nullable.
 */
package com.sybelix.trading.datasource.network.models.myTrades.buy

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so total is null rather than taking its default when the key is
 * missing.
 */
@Keep
data class BuyerTradeDataNetworkResponse(
    @Expose
    @SerializedName("records")
    val records: List<Record>,
    @Expose
    @SerializedName("total")
    val total: List<Totals>? = null
)
