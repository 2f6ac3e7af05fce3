/*
 * Models one sell offer as a Parcelable that nests Location, PackagingType, an optional
 * BankAccount, the QcParam list and optional ShipmentPlan entries, so a whole offer can be written
 * to a Parcel in one piece. Ids such as _id, commodityId and businessId point at other records,
 * and recordId returns _id.
 */
package com.sybelix.trading.business.domain.model.sellOfferList

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.sybelix.trading.business.domain.model.tradeRequest.cancel.ShipmentPlan

/**
 * Only the fields typed with ? may be null (uniqueId, bankAccountId, qualityCertificateImg,
 * shipmentPlan, authorName, bankDetails); all others must be supplied when an instance is built.
 */
@Parcelize
data class SellOfferListData(
    val uniqueId: String?,
    val __v: Int,
    val _id: String,
    val bankAccountId: String?,
    val businessId: String,
    val commodityId: String,
    val commodityVariantId: String,
    val commodityVariantname: String,
    val commodityname: String,
    val createdAt: String,
    val description: String,
    val image: List<String>,
    val evidenceOfGood: List<String>,
    val isActive: Boolean,
    val isAgreementAccepted: Boolean,
    val isDeleted: Boolean,
    val isDraft: Boolean,
    val location: Location,
    val lotSize: Int,
    val measurementUnit: String,
    val nearbyMarket: String,
    val packagingType: PackagingType,
    val pricePerUnit: Double,
    val qcParams: List<QcParam>,
    val qualityCertificateImg: String?,
    val remainingQuantity: Int,
    val shipmentPlan: List<ShipmentPlan>?,
    val totalQuantity: Int,
    val tradeCreditRemaining: Int,
    val tradeType: String,
    val updatedAt: String,
    val createdBy: String,
    val companyName: String,
    val authorName: String?,
    val totalPrice: Double,
    val bankDetails: BankAccount?
): Parcelable {
    /** The offer's server id (_id), as the list screens read it. */
    val recordId: String get() = _id
}
