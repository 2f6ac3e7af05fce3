/*
 * Wraps a shipment id as a ShipmentBase state event.
 */
package com.sybelix.trading.ui.myTrades.seller.shipment

data class RemoveEWayBill(val shipmentId: String): ShipmentBase()
