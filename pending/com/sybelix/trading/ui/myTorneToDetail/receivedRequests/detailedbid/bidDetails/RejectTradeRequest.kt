package com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.bidDetails

import cancelrequests.CancelRejectTradeRequest

/**
 * Event that carries the body for rejecting a trade request.
 */
data class RejectTradeRequest(
    val cancelRejectTradeRequest: CancelRejectTradeRequest
): DetailedBidMarker()
