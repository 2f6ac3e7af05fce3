/*
 * Converts the domain request with toCreateBuyerTradeRequestNetwork and sends it. Emissions go
 * through BuyerTradeRequestFlowMapper, the same mapper the page fetch uses, but built here with 1
 * instead of 0.
 */
package com.sybelix.trading.business.data.network.tradeRequest.buy

import com.sybelix.trading.business.domain.model.tradeRequest.buy.CreateBuyerTradeRequest
import kotlinx.coroutines.flow.FlowCollector
import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl

internal suspend fun <T> FlowCollector<T>.collectCreateBuyerTradeRequest(
    mappers: TradingNetworkBuyerTradeRequestDataSourceImpl,
    authToken: String,
    request: CreateBuyerTradeRequest
) {
    (mappers.dataSource as TradingRetrofitServiceImpl)
        .createBuyerTradeRequest(authToken, request.toCreateBuyerTradeRequestNetwork())
        .collect(BuyerTradeRequestFlowMapper(this as FlowCollector<Any>, mappers, 1))
}
