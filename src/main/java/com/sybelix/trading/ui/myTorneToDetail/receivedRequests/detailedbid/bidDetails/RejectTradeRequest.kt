/*
 * DetailedBidMarker subtype wrapping a single CancelTradeRequest.
 */
package com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.bidDetails

import app.trade.cancel.CancelTradeRequest

data class RejectTradeRequest(
    val cancelRejectTradeRequest: CancelTradeRequest
): DetailedBidMarker()
