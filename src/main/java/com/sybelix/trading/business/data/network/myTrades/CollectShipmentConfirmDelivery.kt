/*
 * Confirms delivery of a shipment for a business: the incoming request is narrowed to a buyer
 * request, sent through the trading Retrofit service, and the response collected by a
 * TradeResponseCollector on this collector and impl.
 */
package com.sybelix.trading.business.data.network.myTrades

import com.sybelix.trading.datasource.network.models.myTrades.shipments.BuyerShipmentConfirmDeliveryRequest
import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl
import kotlinx.coroutines.flow.FlowCollector
import shipment.ShipmentConfirmDeliveryRequest

suspend fun FlowCollector<Any?>.collectShipmentConfirmDelivery(
    impl: ShipmentNetworkDataSourceImpl,
    token: String,
    payment: ShipmentConfirmDeliveryRequest,
    businessId: String
) {
    // Only shipmentId is copied across.
    val buyerShipmentConfirmDeliveryRequest =
        BuyerShipmentConfirmDeliveryRequest(shipmentId = payment.shipmentId)

    (impl.dataSource as TradingRetrofitServiceImpl).shipmentConfirmDelivery(
        token = token,
        request = buyerShipmentConfirmDeliveryRequest,
        businessId = businessId
    ).collect(TradeResponseCollector(this, impl, 1))
}
