/*
 * Wraps a seller trade request as an EMD payment event for the view model.
 */
package com.sybelix.trading.ui.tradeRequestSeller.emdPayment

import com.sybelix.trading.business.domain.model.tradeRequestSell.CreateTradeRequestSeller

data class CreateTradeRequest(
    val sellerCreateTradeRequest: CreateTradeRequestSeller,
) : EmdPaymentBase()
