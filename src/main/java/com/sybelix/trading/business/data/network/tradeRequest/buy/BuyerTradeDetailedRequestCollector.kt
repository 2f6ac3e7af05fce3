/*
 * Runs the buyer's detailed trade request through the data source held by the given implementation
 * and routes every emission through BuyerTradeDetailedFlowMapper into this collector.
 */
package com.sybelix.trading.business.data.network.tradeRequest.buy

import kotlinx.coroutines.flow.FlowCollector
import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl
import app.result2.Resource
import com.sybelix.trading.business.domain.model.myTrade.buy.BuyerTradeDetailedResponse

/**
 * Both casts are required. If dataSource is not a TradingRetrofitServiceImpl, the call throws
 * ClassCastException, and the collector casts are unchecked generics.
 */
internal suspend fun <T> FlowCollector<T>.collectBuyerTradeDetailedRequest(
    mappers: TradingNetworkBuyerTradeRequestDataSourceImpl,
    authToken: String,
    tradeId: String
) {
    (mappers.dataSource as TradingRetrofitServiceImpl).buyerTradeDetailedRequest(authToken, tradeId)
        .collect(BuyerTradeDetailedFlowMapper(this as FlowCollector<Resource<BuyerTradeDetailedResponse>>, mappers) as FlowCollector<Resource<Any?>>)
}
