/*
 * Request event that asks the view model to load details for one trade lead.
 */
package com.sybelix.trading.ui.mySellOfferDetail.offerDetails

data class GetSellOfferDetails(
    val tradeLeadId:String
):OfferDetailsBase()
