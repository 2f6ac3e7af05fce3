/*
 * Fetches one buyer trade's details by trade id and relays each result through
 * BuyerTradeDetailedRequestCollector to the calling collector.
 */
package com.sybelix.trading.business.repository.tradeRequest

import com.sybelix.trading.business.data.network.tradeRequest.buy.TradingNetworkBuyerTradeRequestDataSource
import com.sybelix.trading.business.data.network.tradeRequest.buy.TradingNetworkBuyerTradeRequestDataSourceImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * The data source must be a TradingNetworkBuyerTradeRequestDataSourceImpl, because any other
 * implementation makes the cast throw ClassCastException before any request is made.
 */
suspend fun FlowCollector<Any?>.buyerTradeDetailedRequestFlow(
    dataSource: TradingNetworkBuyerTradeRequestDataSource,
    authToken: String,
    tradeId: String
) = (dataSource as TradingNetworkBuyerTradeRequestDataSourceImpl).buyerTradeDetailedRequest(
    authToken,
    tradeId
).collect(BuyerTradeDetailedRequestCollector(this))
