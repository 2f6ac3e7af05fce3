/*
 * Event carrying a CancelTradeRequest that rejects a received trade request.
 */
package com.sybelix.trading.ui.mySellOfferDetail.receivedRequests

import app.trade.cancel.CancelTradeRequest

data class RejectTradeRequest(val cancelRejectTradeRequest: CancelTradeRequest) : ReceivedRequestsModule()
