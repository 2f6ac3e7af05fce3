package com.sybelix.trading.ui.mySellOfferDetail.receivedRequests

import app.trade.cancel.CancelTradeRequest as CancelRejectTradeRequest

/**
 * Event carrying the cancel or reject payload for a received trade request.
 */
data class RejectTradeRequest(val cancelRejectTradeRequest: CancelRejectTradeRequest) : ReceivedRequestsModule()
