/*
 * Carries the trade lead id whose bid details are requested.
 */
package com.sybelix.trading.ui.myTorneToDetail.bidDetails

data class GetTorneToDetails(
    val tradeLeadId: String
) : BidDetailsMarker()
