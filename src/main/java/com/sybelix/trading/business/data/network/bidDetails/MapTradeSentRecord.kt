/*
 * Converts a network bid-sent Records object into the domain bidSentDetails Records, copying its
 * fields by name and rebuilding each shipment plan entry as a domain ShipmentPlan.
 */
package com.sybelix.trading.business.data.network.bidDetails

import com.sybelix.trading.business.domain.model.bidSentDetails.ShipmentPlan
import com.sybelix.trading.datasource.network.models.bidDetails.Records

/**
 * The domain type is written fully qualified because the receiver's network class is also named
 * Records.
 */
fun Records.toTradeSentRequest(): com.sybelix.trading.business.domain.model.bidSentDetails.Records {
    // The domain id is taken from the network _id field, and isDraft is copied where the received
    // mapping uses shipmentPlanStatus.
    return com.sybelix.trading.business.domain.model.bidSentDetails.Records(
        uniqueId = uniqueId,
        id = _id,
        quantity = quantity,
        priceperunit = priceperunit,
        shipmentPlan = shipmentPlan.map {
            // One domain entry per network entry, in the same order; an empty plan gives an empty
            // list.
            ShipmentPlan(
                shipmentNumber = it.shipmentNumber,
                durationType = it.durationType,
                duration = it.duration,
                qty = it.qty
            )
        },
        measurementunit = measurementunit,
        fromTradeLeadId = fromTradeLeadId,
        toTradeLeadId = toTradeLeadId,
        direction = direction,
        isDraft = isDraft,
        createdAt = createdAt,
        updatedAt = updatedAt,
        status = status,
        companyName = companyName,
        amountToPay = amountToPay,
        type = type,
        commodityname = commodityname,
        commodityVariantname = commodityVariantname,
        city = city,
        totalPrice = totalPrice
    )
}
