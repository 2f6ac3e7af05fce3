/*
 * Wraps a trade id as a ShipmentBase state event.
 */
package com.sybelix.trading.ui.myTrades.seller.shipment

data class GetSellerViewTradeDetails(val tradeId: String): ShipmentBase()
