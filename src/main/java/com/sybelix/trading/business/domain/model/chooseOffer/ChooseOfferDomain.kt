package com.sybelix.trading.business.domain.model.chooseOffer

import android.os.Parcelable
import com.sybelix.trading.business.domain.model.sellOfferList.Location
import com.sybelix.trading.business.domain.model.sellOfferList.PackagingType
import com.sybelix.trading.business.domain.model.sellOfferList.QcParam
import kotlinx.parcelize.Parcelize

/**
 * One of the seller's own offers, listed when the seller chooses which offer answers a trade
 * request (choose offer, offer detail, request matching).
 */
@Parcelize
data class ChooseOfferDomain(
    val uniqueId: String?,
    val documentId: String,
    val uid: String? = null,
    val commodityName: String,
    val commodityVariantName: String,
    val commodityVariantId: String,
    val commodityId: String,
    val tradeType: String,
    val description: String?,
    val image: List<String>?,
    val evidenceOfGood: List<String>?,
    val qcParams: List<QcParam>,
    val measurementUnit: String,
    val pricePerUnit: Double,
    val qualityCertificateImg: String?,
    val packagingType: PackagingType,
    val remainingQuantity: Int,
    val location: Location,
    val nearbyMarket: String?,
    val bankAccountId: String?,
    val isAgreementAccepted: Boolean,
    val businessId: String,
    val isDraft: Boolean,
    val isActive: Boolean,
    val isDeleted: Boolean,
    val createdBy: String,
    val companyName: String,
    val createdAt: String,
    val updatedAt: String,
    val __v: Int,
    val totalPrice: Double,
    val defaultFreightType: String? = null,
    val freightType: String? = null,
    val otherFreightDetailAmount: Double? = null
) : Parcelable
