/*
 * Value type pairing a shipment id with an image string, as a ShipmentBase subtype.
 */
package com.sybelix.trading.ui.myTrades.seller.shipment

data class UploadEWayBill(val shipmentId: String, val image: String) : ShipmentBase()
