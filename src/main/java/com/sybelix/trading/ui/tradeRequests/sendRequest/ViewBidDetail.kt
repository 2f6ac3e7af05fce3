/*
 * A SendRequestState variant carrying the trade lead id whose bid detail should be shown.
 */
package com.sybelix.trading.ui.tradeRequests.sendRequest

data class ViewBidDetail(val tradeLeadId:String): SendRequestState()
