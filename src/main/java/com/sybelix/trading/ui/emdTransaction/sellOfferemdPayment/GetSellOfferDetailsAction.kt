package com.sybelix.trading.ui.emdTransaction.sellOfferemdPayment

import com.sybelix.trading.ui.emdTransaction.sellOfferemdPayment.SellMakePaymentEvent as BaseRequestEvent

/**
 * Request event that asks for the sell offer details of one trade lead.
 */
data class GetSellOfferDetails(
    val tradeLeadId: String,
) : BaseRequestEvent()
