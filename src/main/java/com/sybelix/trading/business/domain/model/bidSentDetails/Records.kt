/*
 * Describes one record as a Parcelable value with nested ShipmentPlan entries; it matches the
 * received-side Records except that isDraft takes the place of shipmentPlanStatus.
 */
package com.sybelix.trading.business.domain.model.bidSentDetails

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only uniqueId may be null; all other properties must be supplied non-null.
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
    val isDraft: Boolean,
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
):Parcelable
