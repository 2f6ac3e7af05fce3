/*
 * Holds a trade lead id and an amount as one value-compared data class variant of TradeStatus.
 */
package com.sybelix.trading.ui.myTrades.buyer.tradeStatus

data class GenerateInvoice(
    val tradeLeadId: String,
    val amount: Double
) : TradeStatus()
