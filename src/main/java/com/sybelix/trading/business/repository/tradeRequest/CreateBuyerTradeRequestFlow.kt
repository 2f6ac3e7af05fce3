/*
 * Submits a new buyer trade request and suspends while collecting the network flow, passing each
 * emitted result through CreateBuyerTradeRequestCollector to this collector.
 */
package com.sybelix.trading.business.repository.tradeRequest

import com.sybelix.trading.business.data.network.tradeRequest.buy.TradingNetworkBuyerTradeRequestDataSource
import com.sybelix.trading.business.data.network.tradeRequest.buy.TradingNetworkBuyerTradeRequestDataSourceImpl
import com.sybelix.trading.business.domain.model.tradeRequest.buy.CreateBuyerTradeRequest
import kotlinx.coroutines.flow.FlowCollector

/**
 * As in the other buyer flows, the data source must be the Impl type, or the cast throws
 * ClassCastException before any request is sent.
 */
suspend fun FlowCollector<Any?>.createBuyerTradeRequestFlow(
    dataSource: TradingNetworkBuyerTradeRequestDataSource,
    authToken: String,
    request: CreateBuyerTradeRequest
) = (dataSource as TradingNetworkBuyerTradeRequestDataSourceImpl).createBuyerTradeRequest(
    authToken,
    request
).collect(CreateBuyerTradeRequestCollector(this))
