/*
 * Event holding one trade lead id; as a data class, equal ids make equal events.
 */
package com.sybelix.trading.ui.emdTransaction.sellOfferemdPayment

data class GetSellOfferDetails(
    val tradeLeadId: String,
) : SellMakePaymentEvent()
