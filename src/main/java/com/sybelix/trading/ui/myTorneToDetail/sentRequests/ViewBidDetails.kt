/*
 * A SentRequestsItemBase case that carries a trade lead id for bid details.
 */
package com.sybelix.trading.ui.myTorneToDetail.sentRequests

data class ViewBidDetails(
    val tradeLeadId: String
) : SentRequestsItemBase()
