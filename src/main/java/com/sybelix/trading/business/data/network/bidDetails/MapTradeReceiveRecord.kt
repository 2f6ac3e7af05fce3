/*
 * Converts a network bid-received Record into the domain Records model, copying every scalar field
 * by name and rebuilding the shipment plan as domain ShipmentPlan objects.
 */
package com.sybelix.trading.business.data.network.bidDetails

import com.sybelix.trading.business.domain.model.bidRecievedDetails.Records
import com.sybelix.trading.business.domain.model.bidRecievedDetails.ShipmentPlan
import com.sybelix.trading.datasource.network.models.bidDetails.Record

/**
 * Each output field comes straight from the same-named network field, so nullability and values
 * pass through unchanged.
 */
fun Record.toTradeReceiveRequest(): Records {
    return Records(
        uniqueId = uniqueId,
        id = id,
        quantity = quantity,
        priceperunit = priceperunit,
        shipmentPlan = shipmentPlan.map {
            // map keeps order and size, so a plan of three shipments yields three domain entries
            // in the same sequence; an empty plan yields an empty list.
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
        shipmentPlanStatus = shipmentPlanStatus,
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
