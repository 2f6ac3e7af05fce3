/*
 * Action asking for the details of one trade lead, by tradeLeadId.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails

data class ViewOfferDetails(val tradeLeadId: String) : SellOfferAction()
