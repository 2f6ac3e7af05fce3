/*
 * Gson request body that sends a trade request id and a business id under the JSON keys named in
 * its annotations.
 */
package com.sybelix.trading.datasource.network.models.bidDetails.BuyerAccept

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class AcceptBuyerTradeRequestNetwork(
    @Expose
    @SerializedName("tradeRequestId")
    val tradeRequestId: String,
    @Expose
    @SerializedName("businessId")
    val businessId: String)
