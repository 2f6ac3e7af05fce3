package com.sybelix.trading.business.domain.model.chooseBid

import android.os.Parcelable
import com.sybelix.trading.business.domain.model.torneToList.Location
import com.sybelix.trading.business.domain.model.torneToList.QcParam
import kotlinx.parcelize.Parcelize

/**
 * Parcelable snapshot of a listed bid. Unlike TorneTo, image is a list, location and billingDetails
 * are non-null, and remainingQuantity and totalPrice sit next to totalQuantity and pricePerUnit.
 */
@Parcelize
data class ChooseTorneToList(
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
    val description: String?,
    val image: List<String>?,
    val evidenceOfGood: List<String>?,
    val isActive: Boolean,
    val isAgreementAccepted: Boolean,
    val isDeleted: Boolean,
    val isDraft: Boolean,
    val location: Location,
    val measurementUnit: String,
    val nearbyMarket: String?,
    val pricePerUnit: Double,
    val qcParams: List<QcParam>,
    val remainingQuantity: Int,
    val totalQuantity: Int,
    val tradeType: String,
    val updatedAt: String,
    val createdBy: String,
    val companyName: String,
    val totalPrice: Double
) : Parcelable
