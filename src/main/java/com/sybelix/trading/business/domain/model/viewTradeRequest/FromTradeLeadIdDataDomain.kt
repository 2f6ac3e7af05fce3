/*
 * Models the trade lead that a received trade request comes from as a Parcelable value. It is kept
 * whole so it can be passed between Android components and then shown.
 */
package com.sybelix.trading.business.domain.model.viewTradeRequest

import android.os.Parcelable
import com.sybelix.trading.business.domain.model.sellOfferList.Location
import com.sybelix.trading.business.domain.model.sellOfferList.PackagingType
import com.sybelix.trading.business.domain.model.sellOfferList.QcParam
import kotlinx.parcelize.Parcelize

@Parcelize
data class FromTradeLeadIdDataDomain(
    val _id: String,
    val commodityId: String,
    val commodityVariantId: String,
    val commodityVariantname: String,
    val commodityname: String,
    val tradeType: String,
    val description: String,
    val image: List<String>,
    val evidenceOfGoods: List<String>,
    val qcParams: ArrayList<QcParam>,
    val qualityCertificateImg: String?,
    val packagingType: PackagingType?,
    val location: Location,
    val isDraft: Boolean,
    val nearbyMarket: String,
    val businessId: String,
    val isActive: Boolean,
    val totalPrice: Double,
    val createdBy: String,
    val companyName: String,
    val __v: Int,
    val billingDetails:Location
): Parcelable
