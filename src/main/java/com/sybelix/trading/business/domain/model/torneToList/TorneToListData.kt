/*
 * Bundles one listing into a single Parcelable, with two Location values, a list of QcParam
 * entries and an optional list of shipmentTorneToPlan entries nested inside. Each nested type is
 * itself Parcelable, so the whole tree is written together.
 */
package com.sybelix.trading.business.domain.model.torneToList

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Most fields are non-null, so every value except uniqueId, authorName and shipmentPlan must be
 * present when the object is built.
 */
@Parcelize
data class TorneToListData(
    val uniqueId: String?,
    val __v: Int,
    val _id: String,
    val billingDetails: Location,
    val businessId: String,
    val commodityId: String,
    val commodityVariantId: String,
    val commodityVariantname: String,
    val commodityname: String,
    val createdAt: String,
    val description: String,
    val image: List<String>,
    val isActive: Boolean,
    val isAgreementAccepted: Boolean,
    val isDeleted: Boolean,
    val isDraft: Boolean,
    val location: Location,
    val measurementUnit: String,
    val nearbyMarket: String,
    val pricePerUnit: Double,
    val qcParams: List<QcParam>,
    val remainingQuantity: Int,
    val shipmentPlan: List<shipmentTorneToPlan>?,
    val totalQuantity: Int,
    val tradeCreditRemaining: Int,
    val tradeType: String,
    val updatedAt: String,
    val authorName: String?,
    val createdBy: String,
    val companyName: String,
    val totalPrice: Double
) : Parcelable {
    /** The buy bid's server id (_id), as the list screens read it. */
    val documentId: String get() = _id
}
