/*
 * Carries the trade lead id of the bid to cancel.
 */
package com.sybelix.trading.ui.myTorneToDetail.bidDetails

data class CancelTorneTo(
    val tradeLeadId: String
) : BidDetailsMarker()
