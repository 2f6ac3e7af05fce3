/*
 * Value type holding the id of one shipment, as a ShipmentBase subtype.
 */
package com.sybelix.trading.ui.myTrades.seller.shipment

data class RemoveInvoice(val shipmentId: String) : ShipmentBase()
