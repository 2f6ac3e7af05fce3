/*
 * Wraps a seller trade-request domain model as a request-matching event for the view model.
 */
package com.sybelix.trading.ui.tradeRequestSeller.requestmatching

import com.sybelix.trading.business.domain.model.tradeRequestSell.CreateTradeRequestSeller

data class CreateSellerTradeRequest(
    val createTradeRequestSeller: CreateTradeRequestSeller
) : RequestMatchingSupport()
