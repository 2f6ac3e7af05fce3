/*
 * Builds the JSON body for a buyer's trade request: the quantity, a price per unit and its unit of
 * measure, the trade lead ids and company names for the from and to sides, and a business id.
 */
package com.sybelix.trading.datasource.network.models.tradeRequest.buy

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class CreateBuyerTradeRequestNetwork(
    @Expose
    @SerializedName("quantity")
    val quantity: Int,

    @Expose
    @SerializedName("priceperunit")
    val priceperunit: Double,

    @Expose
    @SerializedName("measurementunit")
    val measurementunit: String,

    @Expose
    @SerializedName("fromTradeLeadId")
    val fromTradeLeadId: String,

    @Expose
    @SerializedName("toTradeLeadId")
    val toTradeLeadId: String,

    @Expose
    @SerializedName("businessId")
    val businessId: String,

    @Expose
    @SerializedName("fromCompanyName")
    val fromCompanyName: String,

    @Expose
    @SerializedName("toCompanyName")
    val toCompanyName: String,
)
