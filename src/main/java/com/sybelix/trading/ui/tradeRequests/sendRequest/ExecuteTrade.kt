/*
 * A SendRequestState variant that carries an accepted buyer trade request to execute.
 */
package com.sybelix.trading.ui.tradeRequests.sendRequest

import app.trade.request.AcceptBuyerTradeRequest

data class ExecuteTrade(val buyerTradeRequestCreate: AcceptBuyerTradeRequest): SendRequestState()
