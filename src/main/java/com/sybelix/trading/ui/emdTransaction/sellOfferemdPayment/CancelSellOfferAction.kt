/*
 * Event holding a trade lead id; SellDialogClickListener sends it through the view model's
 * setStateEvent.
 */
package com.sybelix.trading.ui.emdTransaction.sellOfferemdPayment

data class CancelSellOffer(
    val tradeLeadId: String
) : SellMakePaymentEvent()
