package com.sybelix.trading.business.domain.model.selloffer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * New sell offer as it passes through the sell-offer screens (commodity details, quality type,
 * bank account, EMD wallet). The fields the later screens fill in are var.
 */
@Parcelize
data class CreateSellOfferRequest(
    var bankAccountId: String?,
    val businessId: String,
    val commodityId: String,
    val commodityVariantId: String,
    val commodityVariantName: String,
    val commodityName: String,
    var description: String,
    var image: List<String>,
    var evidenceImage: String,
    var isAgreementAccepted: Boolean,
    val location: RequestLocation,
    val measurementUnit: String,
    val nearbyMarket: String,
    val packagingType: RequestPackagingType,
    val pricePerUnit: Double,
    var qcParams: List<RequestQcParam>,
    var qualityCertificateImg: String,
    val totalQuantity: Int
) : Parcelable
