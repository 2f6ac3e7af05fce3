/*
 * Shipment stages, each paired with the label text shown for it.
 */
package com.sybelix.trading.ui.myTrades

enum class ShipmentStatus(val label: String) {
    PENDING("Pending"),
    APPROVED("Approved"),
    NOT_SHIPPED("Not Shipped"),
    SHIPPED("Shipped"),
    DELAYED("Delayed"),
    DELIVERED("Delivered"),
}
