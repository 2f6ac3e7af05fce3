/*
 * Models a received trade request as a Parcelable value that embeds its full sending trade lead.
 */
package com.sybelix.trading.business.domain.model.viewTradeRequest

import android.os.Parcelable
import com.sybelix.trading.business.domain.model.tradeRequestSell.TradeShipmentPlanDomain
import kotlinx.parcelize.Parcelize

/**
 * fromTradeLeadId nests the whole sending lead, while toTradeLeadId keeps only an id string.
 * shipmentPlan may be null, and createdAt and updatedAt stay unparsed strings.
 */
@Parcelize
data class ViewReceivedTradeRequestDataDomain(
    val _id: String,
    val uniqueId: String,
    val quantity: Int,
    val priceperunit: Double,
    val shipmentPlan: ArrayList<TradeShipmentPlanDomain>?,
    val measurementunit: String,
    val fromTradeLeadId: FromTradeLeadIdDataDomain,
    val toTradeLeadId: String,
    val direction: String,
    val status: String,
    val shipmentPlanStatus: String,
    val fromCompanyName: String,
    val toCompanyName: String,
    val createdAt: String,
    val updatedAt: String,
    val __v: Int,
    val type: String,
    val EMDAmount: Double
):Parcelable
