/*
 * Request event type for OfferDetailsViewModel.setStateEvent that carries one id.
 */
package com.sybelix.trading.ui.mySellOfferDetail.offerDetails

data class GetPaymentDetails(
    val id:String
):OfferDetailsBase()
