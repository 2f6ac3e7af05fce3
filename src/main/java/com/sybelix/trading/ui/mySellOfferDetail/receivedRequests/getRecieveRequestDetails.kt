/*
 * Event asking for the details of one trade request, by id.
 */
package com.sybelix.trading.ui.mySellOfferDetail.receivedRequests

data class getRecieveRequestDetails(val tradeRequestId: String) : ReceivedRequestsModule()
