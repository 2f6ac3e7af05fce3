package com.sybelix.trading.ui.emdTransaction.sellOfferemdPayment

import com.sybelix.trading.ui.emdTransaction.sellOfferemdPayment.SellMakePaymentEvent as BaseRequestEvent

/**
 * Request event that asks for the payment details of one trade lead.
 */
data class GetPaymentDetails(
    val tradeLeadId: String
) : BaseRequestEvent()
