/*
 * Carries the fields sent to change an existing sell offer, which tradeLeadId identifies.
 */
package com.sybelix.trading.business.domain.model.selloffer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * tradeLeadId, bankAccountId, image, qcParams and qualityCertificateImg are var, so they can be
 * reassigned after construction.
 */
@Parcelize
data class ModifySellOfferRequest(
    var tradeLeadId: String,
    var bankAccountId: String?,
    val businessId: String,
    var image: List<String>,
    val location: RequestLocation1,
    val measurementUnit: String,
    val nearbyMarket: String,
    val packagingType: RequestPackagingType1,
    val pricePerUnit: Double,
    var qcParams: List<RequestQcParam1>,
    var qualityCertificateImg: String,
    val totalQuantity: Int
):Parcelable
