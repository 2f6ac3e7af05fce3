/*
 * Lists the states a trade request can take, each paired with the human-readable label shown for
 * it.
 */
package com.sybelix.trading.ui.tradeRequestBuyer

enum class TradeRequestStatus(val label: String) {
    PENDING("Pending"),
    APPROVED("Approved"),
    SHIPMENT_REVIEW("Shipment Review"),
    AWAITING_RESPONSE("Awaiting response"),
    CANCELLED("Cancelled"),
    INVAILD("Invalid"),
    REJECTED("Rejected"),
    ACCEPTED("Accepted"),
    INSUFFICIENT_EMD("Insufficient EMD")


}
