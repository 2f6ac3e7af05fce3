/*
 * Carries a trade request ID and business ID; flagType defaults to "reject".
 */
package app.trade.cancel

data class CancelTradeRequest (
    val tradeRequestId : String,
    val flagType : String = "reject",
    val businessId : String
)
