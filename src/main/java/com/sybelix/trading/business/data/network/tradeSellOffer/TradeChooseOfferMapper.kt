/*
 * Builds the domain choose-offer model from one network sell-offer entry. Most fields copy across
 * under matching names, apart from casing, such as commodityname becoming commodityName. The
 * network _id becomes documentId, while qcParams, packagingType and location are converted by
 * requestClient's mappers.
 */
package com.sybelix.trading.business.data.network.tradeSellOffer

import com.sybelix.trading.business.domain.model.chooseOffer.ChooseOfferDomain
import com.sybelix.trading.datasource.network.models.tradeSellOffer.TradeChooseOfferList

/**
 * The only part of the receiver used here is requestClient, for the three nested conversions.
 * Every other value passes through without checks, so whatever the network model holds reaches the
 * domain model unchanged.
 */
internal fun TradeSellOfferNetworkSource.mapToChooseOfferDomain(
    model : TradeChooseOfferList
) = ChooseOfferDomain(
    uniqueId = model.uniqueId,
    documentId = model._id,
    commodityName = model.commodityname,
    commodityVariantName = model.commodityVariantname,
    commodityVariantId = model.commodityVariantId,
    commodityId = model.commodityId,
    tradeType = model.tradeType,
    description = model.description,
    image = model.image,
    evidenceOfGood = model.evidenceOfGood,
    qcParams = requestClient.mapQcParamList(model.qcParams),
    measurementUnit = model.measurementUnit,
    pricePerUnit = model.pricePerUnit,
    qualityCertificateImg = model.qualityCertificateImg,
    packagingType = requestClient.mapPackagingType(model.packagingType),
    remainingQuantity = model.remainingQuantity,
    location = requestClient.mapLocation(model.location),
    nearbyMarket = model.nearbyMarket,
    bankAccountId = model.bankAccountId,
    isAgreementAccepted = model.isAgreementAccepted,
    businessId = model.businessId,
    isDraft = model.isDraft,
    isActive = model.isActive,
    isDeleted = model.isDeleted,
    createdBy = model.createdBy,
    companyName = model.companyName,
    createdAt = model.createdAt,
    updatedAt = model.updatedAt,
    __v = model.__v,
    totalPrice = model.totalPrice
)
