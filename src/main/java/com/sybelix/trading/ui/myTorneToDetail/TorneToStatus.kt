/*
 * Pairs nine status constants with display labels, for example SHIPMENT_REVIEW with "Shipment
 * Review" and INVAILD with "Invalid".
 */
package com.sybelix.trading.ui.myTorneToDetail

enum class TorneToStatus(val label: String) {
    PENDING("Pending"),
    APPROVED("Approved"),
    SHIPMENT_REVIEW("Shipment Review"),
    AWAITING_RESPONSE("Awaiting response"),
    CANCELLED("Cancelled"),
    INVAILD("Invalid"),
    REJECTED("Rejected"),
    ACCEPTED("Accepted"),
    INSUFFICIENT_EMD("Insufficient EMD"),

}
