/*
 * Confirms delivery of a shipment by collecting the data source's confirmation stream through a
 * wrapper built around the caller's collector; the function returns only after that stream
 * completes.
 */
package com.sybelix.trading.business.repository

import com.sybelix.trading.business.data.network.myTrades.ShipmentNetworkDataSourceImpl
import kotlinx.coroutines.flow.FlowCollector
import shipment.ShipmentConfirmDeliveryRequest

/**
 * Despite its name, shipmentId is a whole ShipmentConfirmDeliveryRequest, passed unchanged to the
 * data source with the token and businessId.
 */
suspend fun ShipmentsRepository.confirmDeliveryFlow(
    collector: FlowCollector<ApiResponse<ShipmentDetailDto>>,
    token: String,
    shipmentId: ShipmentConfirmDeliveryRequest,
    businessId: String
) {
    val composite = myTradesApi as ShipmentNetworkDataSourceImpl
    val delegate = composite.shipmentConfirmDelivery(token, shipmentId, businessId)
    delegate.collect(ShipmentConfirmDeliveryResultCollector(collector))
}
