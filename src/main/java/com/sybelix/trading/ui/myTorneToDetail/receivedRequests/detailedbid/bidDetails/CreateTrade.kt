/*
 * Carries an AcceptBuyerTradeRequest as a DetailedBidMarker subtype.
 */
package com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.bidDetails

import app.trade.request.AcceptBuyerTradeRequest

data class CreateTrade (
    val buyerTradeRequestCreate: AcceptBuyerTradeRequest
): DetailedBidMarker()
