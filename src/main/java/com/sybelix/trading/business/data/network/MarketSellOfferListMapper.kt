/*
 * Converts one sell-offer network record into the domain SellOfferListData. Most fields are copied
 * one to one. Location, quality parameters, shipment plan and packaging type are converted by
 * helpers on outer.authClient, and the bank details are rebuilt field by field into a BankAccount.
 */
package com.sybelix.trading.business.data.network

import com.sybelix.trading.business.domain.model.sellOfferList.BankAccount
import com.sybelix.trading.business.domain.model.sellOfferList.SellOfferListData
import com.sybelix.trading.business.domain.model.tradeRequest.cancel.ShipmentPlan
import com.sybelix.trading.datasource.network.models.sellOfferList.SellOfferListNetworkData

/**
 * Holds the outer data source only to reach its authClient helpers and keeps no other state
 * between calls.
 */
class MarketSellOfferListMapper(
    private val outer: TradingNetworkDataSourceImpl
) {
    /**
     * Builds the result in a single expression. bankDetails is always a new BankAccount, so when
     * data.bankDetails is null, all seven of its fields become null rather than bankDetails itself
     * being null. The shipment-plan result is cast to List<ShipmentPlan>?, and because of type
     * erasure only the List type is checked at runtime, so a null passes through and element types
     * are not checked here. Being suspend, it can only run inside a coroutine or another suspend
     * function.
     */
    suspend operator fun invoke(data: SellOfferListNetworkData): SellOfferListData? {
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
            location = outer.authClient.mapLocation(data.location),
            measurementUnit = data.measurementUnit,
            nearbyMarket = data.nearbyMarket,
            pricePerUnit = data.pricePerUnit,
            qcParams = outer.authClient.mapQcParamList(data.qcParams),
            remainingQuantity = data.remainingQuantity,
            shipmentPlan = outer.authClient.mapShipmentPlanList(data.shipmentPlan) as List<ShipmentPlan>?,
            totalQuantity = data.totalQuantity,
            totalPrice = data.totalPrice,
            tradeCreditRemaining = data.tradeCreditRemaining,
            tradeType = data.tradeType,
            updatedAt = data.updatedAt,
            lotSize = data.lotSize,
            packagingType = outer.authClient.mapPackagingType(data.packagingType),
            qualityCertificateImg = data.qualityCertificateImg,
            createdBy = data.createdBy,
            companyName = data.companyName,
            authorName = data.authorName,
            bankDetails = BankAccount(
                bankAccountId1 = data.bankDetails?.bankAccountId1,
                bankName = data.bankDetails?.bankName,
                accountNumber = data.bankDetails?.accountNumber,
                accountHolderName = data.bankDetails?.accountHolderName,
                branch = data.bankDetails?.branch,
                isVerified = data.bankDetails?.isVerified,
                ifsc = data.bankDetails?.ifsc
            )
        )
    }
}
