/*
 * Carries the trade lead id whose payment details are requested.
 */
package com.sybelix.trading.ui.myTorneToDetail.bidDetails

data class GetPaymentDetails(
    val tradeLeadId: String
) : BidDetailsMarker()
