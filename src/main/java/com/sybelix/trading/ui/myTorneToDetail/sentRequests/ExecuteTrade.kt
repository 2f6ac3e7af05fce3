/*
 * A SentRequestsItemBase case that carries an AcceptBuyerTradeRequest payload.
 */
package com.sybelix.trading.ui.myTorneToDetail.sentRequests

import app.trade.request.AcceptBuyerTradeRequest

data class ExecuteTrade(
     val buyerTradeRequestCreate: AcceptBuyerTradeRequest
) : SentRequestsItemBase()
