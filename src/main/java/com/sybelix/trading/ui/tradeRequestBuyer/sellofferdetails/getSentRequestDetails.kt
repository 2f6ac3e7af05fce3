/*
 * Action asking for details of one sent trade request, by tradeRequestId.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails

data class getSentRequestDetails(val tradeRequestId: String) : SellOfferAction()
