/*
 * A BuyerTradeRequest asking to load the detailed trade identified by tradeId.
 */
package com.sybelix.trading.ui.myTrades.buyer

data class GetBuyerTradeDetailed(
    val tradeId: String
) : BuyerTradeRequest(
)
