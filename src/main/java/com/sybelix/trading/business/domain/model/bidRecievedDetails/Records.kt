/*
 * Describes one record as a flat Parcelable value, nesting ShipmentPlan entries that must also be
 * Parcelable for the generated parcel writer.
 */
package com.sybelix.trading.business.domain.model.bidRecievedDetails

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only uniqueId may be null; every other property, the date and status strings included, must be
 * supplied non-null.
 */
@Parcelize
data class Records(
    val uniqueId: String?,
    val id: String,
    val quantity: Int,
    val priceperunit: Double,
    val shipmentPlan: List<ShipmentPlan>,
    val measurementunit: String,
    val fromTradeLeadId: String,
    val toTradeLeadId: String,
    val direction: String,
    val shipmentPlanStatus: String,
    val createdAt: String,
    val updatedAt: String,
    val status: String,
    val companyName: String,
    val amountToPay: Double,
    val commodityVariantname: String,
    val commodityname: String,
    val city: String,
    val totalPrice: Double,
    val type: String
): Parcelable
