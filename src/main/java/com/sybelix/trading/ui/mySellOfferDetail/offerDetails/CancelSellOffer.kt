/*
 * Request event for OfferDetailsViewModel.setStateEvent that cancels the given trade lead.
 */
package com.sybelix.trading.ui.mySellOfferDetail.offerDetails

data class CancelSellOffer(
    val tradeLeadId:String
):OfferDetailsBase()
