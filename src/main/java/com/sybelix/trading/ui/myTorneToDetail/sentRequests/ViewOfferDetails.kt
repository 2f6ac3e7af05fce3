/*
 * Sent from onSendRequest to load the offer for a tapped row.
 */
package com.sybelix.trading.ui.myTorneToDetail.sentRequests

data class ViewOfferDetails(
    val tradeLeadId: String
) : SentRequestsItemBase()
