package com.sybelix.trading.business.repository.tradeRequest

import com.sybelix.trading.business.data.network.tradeRequestOffer.TradeRequestOfferDataSource
import com.sybelix.trading.business.domain.model.tradeRequestSell.CreateTradeRequestSeller
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspends until the flow completes, passing each result through
 * CreateSellerTradeRequestCollector into this collector.
 */
suspend fun FlowCollector<Any?>.createSellerTradeRequestFlow(
    dataSource: TradeRequestOfferDataSource,
    token: String,
    request: CreateTradeRequestSeller
)= dataSource.createSellerTradeRequest(
    token,
    request
).collect(CreateSellerTradeRequestCollector(this))
