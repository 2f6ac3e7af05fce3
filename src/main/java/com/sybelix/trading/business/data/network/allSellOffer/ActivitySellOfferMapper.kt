/*
 * Converts one sell offer from its network model into the domain SellOfferListData. Most fields
 * are copied across under the same name. Location, packaging type, QC parameters, shipment plan
 * and bank details are nested objects, so each is built by its own mapping helper. The result is a
 * fresh domain object and nothing else is changed.
 */
package com.sybelix.trading.business.data.network.allSellOffer

import app.mapper4.ModelMapper
import com.sybelix.trading.business.domain.model.sellOfferList.SellOfferListData
import com.sybelix.trading.business.domain.model.tradeRequest.cancel.ShipmentPlan
import com.sybelix.trading.datasource.network.models.sellOfferList.SellOfferListNetworkData

/**
 * The function is an extension on ModelMapper, so the unqualified helpers it calls resolve from
 * ModelMapper or from the surrounding scope. Calling it therefore needs a ModelMapper receiver.
 */
internal fun ModelMapper.mapActivitySellOffer(
    data: SellOfferListNetworkData
): SellOfferListData {

    // Named arguments tie each network field to the constructor parameter with the same name, so
    // the order of the lines does not matter. The cast on shipmentPlan is to a nullable list type,
    // so a null result from the helper passes through as null.
    return SellOfferListData(
        uniqueId = data.uniqueId,
        __v = data.__v,
        _id = data._id,

        bankAccountId = data.bankAccountId,
        businessId = data.businessId,
        commodityId = data.commodityId,
        commodityVariantId = data.commodityVariantId,
        commodityVariantname = data.commodityVariantname,
        commodityname = data.commodityname,
        createdAt = data.createdAt,
        description = data.description,
        image = data.image,
        evidenceOfGood = data.evidenceOfGood,
        isActive = data.isActive,
        isAgreementAccepted = data.isAgreementAccepted,
        isDeleted = data.isDeleted,
        isDraft = data.isDraft,
        location = mapLocation(data.location),
        lotSize = data.lotSize,
        measurementUnit = data.measurementUnit,
        nearbyMarket = data.nearbyMarket,
        packagingType = mapPackagingType(data.packagingType),
        pricePerUnit = data.pricePerUnit,
        qcParams = mapQcParamList(data.qcParams),
        qualityCertificateImg = data.qualityCertificateImg,
        remainingQuantity = data.remainingQuantity,
        shipmentPlan = mapShipmentPlanList(data.shipmentPlan) as List<ShipmentPlan>?,
        totalQuantity = data.totalQuantity,
        tradeCreditRemaining = data.tradeCreditRemaining,
        tradeType = data.tradeType,
        updatedAt = data.updatedAt,

        createdBy = data.createdBy,
        companyName = data.companyName,
        authorName = data.authorName,

        totalPrice = data.totalPrice,
        bankDetails = mapBankAccount(data.bankDetails)
    )
}
