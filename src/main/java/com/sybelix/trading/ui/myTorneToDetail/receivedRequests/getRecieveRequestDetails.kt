/*
 * ReceivedRequestsMarker subtype carrying a single trade lead id.
 */
package com.sybelix.trading.ui.myTorneToDetail.receivedRequests

data class getRecieveRequestDetails(
    val tradeLeadId: String,
) : ReceivedRequestsMarker()
