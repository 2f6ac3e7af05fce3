/*
 * Requests one page of buyer trade requests for a business. Each emission goes through
 * BuyerTradeRequestFlowMapper, built with 0 as its third argument, into this collector.
 */
package com.sybelix.trading.business.data.network.tradeRequest.buy

import kotlinx.coroutines.flow.FlowCollector
import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl

internal suspend fun <T> FlowCollector<T>.collectBuyerTradeRequest(
    mappers: TradingNetworkBuyerTradeRequestDataSourceImpl,
    token: String,
    pageNumber: Int,
    businessId: String
) {
    (mappers.dataSource as TradingRetrofitServiceImpl)
        .buyerTradeRequest(token, pageNumber, businessId)
        .collect(BuyerTradeRequestFlowMapper(this as FlowCollector<Any>, mappers, 0))
}
