/*
 * A BuyerTradeRequest wrapping the body for confirming a shipment's delivery.
 */
package com.sybelix.trading.ui.myTrades.buyer

import shipment.ShipmentConfirmDeliveryRequest

data class ShipmentConfirmDelivery(
    val shipmentConfirmDeliveryRequest: ShipmentConfirmDeliveryRequest
) : BuyerTradeRequest()
