package com.sybelix.trading.business.repository.tradeRequest

import com.sybelix.trading.business.data.network.tradeRequestOffer.TradeRequestOfferDataSource
import com.sybelix.trading.business.data.network.tradeRequestOffer.TradeRequestOfferImpl
import com.sybelix.trading.business.domain.model.tradeRequestSell.CreateTradeRequestSeller
import kotlinx.coroutines.flow.FlowCollector

/**
 * Only TradeRequestOfferImpl survives the cast; suspends until the flow completes, passing each
 * result through CreateSellerTradeRequestCollector into this collector.
 */
suspend fun FlowCollector<Any?>.createSellerTradeRequestFlow(
    dataSource: TradeRequestOfferDataSource,
    token: String,
    request: CreateTradeRequestSeller
)= (dataSource as TradeRequestOfferImpl).createSellerTradeRequest(
    token,
    request
).collect(CreateSellerTradeRequestCollector(this))
