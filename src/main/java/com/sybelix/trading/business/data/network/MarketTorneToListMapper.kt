/*
 * Converts one torne-to network record into the domain TorneToListData. Location and billing
 * details go through ModelMapper, shipment plans go through outer.requestMapper, and quality
 * parameters are rebuilt inline.
 */
package com.sybelix.trading.business.data.network

import app.mapper4.ModelMapper
import com.sybelix.trading.business.domain.model.torneToList.TorneToListData
import com.sybelix.trading.business.domain.model.torneToList.QcParam
import com.sybelix.trading.business.domain.model.torneToList.shipmentTorneToPlan
import com.sybelix.trading.datasource.network.models.torneToList.TorneToListNetworkData

class MarketTorneToListMapper(
    private val outer: TradingNetworkDataSourceImpl
) {
    /**
     * Location and billingDetails are both produced by ModelMapper.mapTorneToLocation.
     * shipmentPlan comes from outer.requestMapper rather than authClient and is cast to
     * List<shipmentTorneToPlan>?, with only the List type checked at runtime. The return type is
     * non-null.
     */
    suspend operator fun invoke(data: TorneToListNetworkData): TorneToListData {
        return TorneToListData(
            uniqueId = data.uniqueId,
            commodityname = data.commodityname,
            commodityVariantname = data.commodityVariantname,
            commodityVariantId = data.commodityVariantId,
            commodityId = data.commodityId,
            description = data.description,
            image = data.image,
            measurementUnit = data.measurementUnit,
            totalQuantity = data.totalQuantity,
            pricePerUnit = data.pricePerUnit,
            location =  ModelMapper.mapTorneToLocation(data.location),
            nearbyMarket = data.nearbyMarket,
            qcParams = data.qcParams.map {
                // Each network quality parameter becomes one QcParam with the same five fields,
                // keeping list order, and an empty qcParams list gives an empty list. Because map
                // is called directly on qcParams, this path expects a list to be present.
                QcParam(
                    baseValue = it.baseValue,
                    masterId = it.masterId,
                    name = it.name,
                    qcParamType = it.qcParamType,
                    rejectionValue = it.rejectionValue
                )
            },
            isAgreementAccepted = data.isAgreementAccepted,
            remainingQuantity = data.remainingQuantity,
            businessId = data.businessId,
            isDraft = data.isDraft,
            isActive = data.isActive,
            __v = data.__v,
            _id = data._id,
            tradeType = data.tradeType,
            createdAt = data.createdAt,
            updatedAt = data.updatedAt,
            createdBy = data.createdBy,
            companyName = data.companyName,
            authorName = data.authorName,
            billingDetails = ModelMapper.mapTorneToLocation(data.billingDetails),
            isDeleted = data.isDeleted,
            shipmentPlan = outer.requestMapper.mapShipmentPlanList(data.shipmentPlan) as List<shipmentTorneToPlan>?,
            tradeCreditRemaining = data.tradeCreditRemaining,
            totalPrice = data.totalPrice
        )
    }
}
