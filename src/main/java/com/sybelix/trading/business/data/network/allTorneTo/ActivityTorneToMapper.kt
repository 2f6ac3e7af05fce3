/*
 * Converts one buy bid from its network model into the domain TorneToListData. Scalar fields are
 * copied across by name. Both address fields go through the private mapLocation below, which
 * builds a domain Location from the network Location. QC parameters and shipment plans are rebuilt
 * element by element into their domain types, so the result holds no network objects for those
 * fields. Nothing else is changed.
 */
package com.sybelix.trading.business.data.network.allTorneTo

import com.sybelix.trading.business.domain.model.torneToList.TorneToListData
import com.sybelix.trading.datasource.network.models.allTorneToList.AllTorneToListNetworkData
import com.sybelix.trading.business.domain.model.torneToList.Location
import com.sybelix.trading.business.domain.model.torneToList.QcParam
import com.sybelix.trading.business.domain.model.torneToList.shipmentTorneToPlan
import com.sybelix.trading.datasource.network.models.allTorneToList.Location as NetworkLocation

/**
 * A plain top-level function that needs no receiver. Its result depends only on data, so mapping
 * the same input twice gives equal objects.
 */
internal fun mapActivityTorneTo(data: AllTorneToListNetworkData): TorneToListData {
    // billingDetails and location both use mapLocation, which accepts a non-null address, so each
    // must be present. QcParam is built from positional arguments, so baseValue, masterId, name,
    // qcParamType and rejectionValue must stay in its constructor's order. shipmentPlan uses
    // ?.map, so null stays null and an empty list stays empty.
    return TorneToListData(
        uniqueId = data.uniqueId,
        __v = data.__v,
        _id = data._id,
        authorName = data.authorName,
        billingDetails = mapLocation(data.billingDetails),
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
        location = mapLocation(data.location),
        measurementUnit = data.measurementUnit,
        nearbyMarket = data.nearbyMarket,
        pricePerUnit = data.pricePerUnit,
        qcParams = data.qcParams.map { QcParam(it.baseValue, it.masterId, it.name, it.qcParamType, it.rejectionValue) },
        remainingQuantity = data.remainingQuantity,
        shipmentPlan = data.shipmentPlan?.map { shipmentTorneToPlan(days = it.days, lots = it.lots) },
        totalQuantity = data.totalQuantity,
        tradeCreditRemaining = data.tradeCreditRemaining,
        tradeType = data.tradeType,
        totalPrice = data.totalPrice,
        updatedAt = data.updatedAt
    )
}

/** A buy bid address (billing details or location), field for field. */
private fun mapLocation(location: NetworkLocation) = Location(
    addressLine1 = location.addressLine1,
    addressLine2 = location.addressLine2,
    district = location.district,
    area = location.area,
    city = location.city,
    state = location.state,
    landmark = location.landmark,
    _id = location._id,
    pincode = location.pincode
)
