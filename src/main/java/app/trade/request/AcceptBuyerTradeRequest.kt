/*
 * Carries the trade request and business ids used to accept a buyer trade request.
 */
package app.trade.request

data class AcceptBuyerTradeRequest(
    val tradeRequestId: String,
    val businessId: String,
)
