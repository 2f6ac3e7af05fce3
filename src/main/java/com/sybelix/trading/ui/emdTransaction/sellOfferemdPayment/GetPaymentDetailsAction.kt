/*
 * Immutable event with one trade lead id, a case of SellMakePaymentEvent.
 */
package com.sybelix.trading.ui.emdTransaction.sellOfferemdPayment

data class GetPaymentDetails(
    val tradeLeadId: String
) : SellMakePaymentEvent()
