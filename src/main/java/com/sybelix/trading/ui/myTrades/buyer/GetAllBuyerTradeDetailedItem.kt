/*
 * A BuyerTradeState carrying one loaded detailed-trade payload.
 */
package com.sybelix.trading.ui.myTrades.buyer

import com.sybelix.trading.business.domain.model.myTrade.buy.BuyerTradeDetailedResponse

data class GetAllBuyerTradeDetailedItem(
    val data: BuyerTradeDetailedResponse.Data
) : BuyerTradeState()
