package com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.bidDetails

import app.trade.cancel.CancelTradeRequest as CancelRejectTradeRequest

/**
 * Event that carries the body for rejecting a trade request.
 */
data class RejectTradeRequest(
    val cancelRejectTradeRequest: CancelRejectTradeRequest
): DetailedBidMarker()
