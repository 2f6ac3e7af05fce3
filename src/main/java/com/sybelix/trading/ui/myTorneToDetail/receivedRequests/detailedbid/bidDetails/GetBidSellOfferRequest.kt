/*
 * DetailedBidMarker subtype carrying only a trade request id.
 */
package com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.bidDetails

data class GetBidSellOfferRequest(
    val tradeRequestId: String
): DetailedBidMarker()
