/*
 * A SendRequestState variant carrying the trade lead id whose offer detail should be shown.
 */
package com.sybelix.trading.ui.tradeRequests.sendRequest

data class ViewOfferDetail(val tradeLeadId:String): SendRequestState()
