package com.sybelix.trading.business.data.network.allTorneTo

import com.sybelix.trading.business.domain.model.torneToList.TorneToListData
import com.sybelix.trading.datasource.network.models.allTorneToList.AllTorneToListNetworkData
import okhttp3.j_2

/**
 * Maps one network buy bid to its domain form field by field. Nested billing details and location
 * go through L on the receiver, and qcParams and shipmentPlan through S and U, while the rest are
 * passed through unchanged.
 */
internal fun j_2.mapActivityTorneTo(data: AllTorneToListNetworkData): TorneToListData {
    // The network __v field feeds _version here, so a rename on either side has to be made in
    // both.
    return TorneToListData(
        uniqueId = data.uniqueId,
        _version = data.__v,
        _id = data._id,
        authorName = data.authorName,
        billingDetails = j_2.L(data.billingDetails),
        businessId = data.businessId,
        commodityId = data.commodityId,
        commodityVariantId = data.commodityVariantId,
        commodityVariantname = data.commodityVariantname,
        commodityname = data.commodityname,
        createdAt = data.createdAt,
        createdBy = data.createdBy,
        companyName = data.companyName,
        description = data.description,
        image = data.image,
        isActive = data.isActive,
        isAgreementAccepted = data.isAgreementAccepted,
        isDeleted = data.isDeleted,
        isDraft = data.isDraft,
        location = j_2.L(data.location),
        measurementUnit = data.measurementUnit,
        nearbyMarket = data.nearbyMarket,
        pricePerUnit = data.pricePerUnit,
        qcParams = S(data.qcParams),
        remainingQuantity = data.remainingQuantity,
        shipmentPlan = U(data.shipmentPlan),
        totalQuantity = data.totalQuantity,
        tradeCreditRemaining = data.tradeCreditRemaining,
        tradeType = data.tradeType,
        totalPrice = data.totalPrice,
        updatedAt = data.updatedAt
    )
}
