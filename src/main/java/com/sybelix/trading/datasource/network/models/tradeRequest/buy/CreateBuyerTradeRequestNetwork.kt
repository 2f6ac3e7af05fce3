package com.sybelix.trading.datasource.network.models.tradeRequest.buy

import androidx.annotation.Keep

import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Body of a buyer trade request: quantity is a whole number and the unit price a Double, tied by
 * trade lead ids.
 */
@Keep
data class CreateBuyerTradeRequestNetwork(
    @a
    @c("quantity")
    val quantity: Int,

    @a
    @c("priceperunit")
    val priceperunit: Double,

    @a
    @c("measurementunit")
    val measurementunit: String,

    @a
    @c("fromTradeLeadId")
    val fromTradeLeadId: String,

    @a
    @c("toTradeLeadId")
    val toTradeLeadId: String,

    @a
    @c("businessId")
    val businessId: String,

    @a
    @c("fromCompanyName")
    val fromCompanyName: String,

    @a
    @c("toCompanyName")
    val toCompanyName: String,
)
