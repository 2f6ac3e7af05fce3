/*
 * Bundles the fields of a seller's trade request, including its shipment plans, as one Parcelable
 * value.
 */
package com.sybelix.trading.business.domain.model.tradeRequestSell

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize can write shipmentPlan only because TradeShipmentPlanDomain is itself Parcelable.
 */
@Parcelize
data class CreateTradeRequestSeller(
    val quantity:Int,
    val priceperunit: Double,
    val shipmentPlan: List<TradeShipmentPlanDomain>,
    val measurementunit:String,
    val fromTradeLeadId: String,
    val toTradeLeadId: String,
    val businessId: String,
    val fromCompanyName:String,
    val toCompanyName:String
) : Parcelable
