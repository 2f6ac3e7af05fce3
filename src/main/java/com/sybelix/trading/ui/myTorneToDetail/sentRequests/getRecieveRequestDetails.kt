/*
 * Sent on every resume, carrying the TorneTo documentId, to reload the list.
 */
package com.sybelix.trading.ui.myTorneToDetail.sentRequests

data class getRecieveRequestDetails(
    val tradeLeadId:String
) : SentRequestsItemBase()
