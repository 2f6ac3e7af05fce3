/*
 * A SentRequestsItemBase case that carries the id of a trade request.
 */
package com.sybelix.trading.ui.myTorneToDetail.sentRequests

data class RejectOffer(
    val tradeRequestId: String
) : SentRequestsItemBase()
