/*
 * Event asking for the seller details of the trade with the given id.
 */
package com.sybelix.trading.ui.myTrades.seller.tradeStatus

data class GetSellerDetails(
    val tradeId: String
) : TradeStatusEvent()
