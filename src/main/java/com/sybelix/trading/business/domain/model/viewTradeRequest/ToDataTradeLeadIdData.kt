/*
 * Models the trade lead on the receiving side of a trade request as a Parcelable value. Beside the
 * fields it shares with the sending lead, it holds the unit, the price per unit and the total and
 * remaining quantities.
 */
package com.sybelix.trading.business.domain.model.viewTradeRequest

import android.os.Parcelable
import com.sybelix.trading.business.domain.model.sellOfferList.Location
import com.sybelix.trading.business.domain.model.sellOfferList.PackagingType
import com.sybelix.trading.business.domain.model.sellOfferList.QcParam
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes the fields in constructor order. Here the image and evidenceOfGood lists may
 * hold null entries, and qualityCertificateImg, packagingType and bankAccountId may themselves be
 * null.
 */
@Parcelize
data class ToDataTradeLeadIdData(
    val _id: String,

    val uniqueId: String,
    val commodityname: String,
    val commodityVariantname: String,
    val commodityVariantId: String,
    val commodityId: String,
    val tradeType: String,
    val description: String,

    val image: List<String?>,
    val evidenceOfGood: List<String?>,
    val qcParams: ArrayList<QcParam>,
    val measurementUnit: String,
    val pricePerUnit: Double,
    val qualityCertificateImg: String?,
    val packagingType: PackagingType?,
    val location: Location,
    val totalQuantity: Int,
    val remainingQuantity: Int,
    val nearbyMarket: String,
    val businessId: String,
    val isActive: Boolean,
    val totalPrice: Double,

    val createdBy: String,
    val companyName: String,
    val __v: Int,
    val isDraft: Boolean,
    val bankAccountId: String?
): Parcelable
