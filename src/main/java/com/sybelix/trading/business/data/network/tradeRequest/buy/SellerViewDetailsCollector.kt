/*
 * Loads a seller's trade details by trade id. Each emission goes through
 * SellerTradeDetailsFlowMapper into this collector, which is treated as accepting nullable
 * Resource<SellerTradeDetailsDataDomain> values.
 */
package com.sybelix.trading.business.data.network.tradeRequest.buy

import kotlinx.coroutines.flow.FlowCollector
import app.result2.Resource
import com.sybelix.trading.business.domain.model.myTrade.sell.SellerTradeDetailsDataDomain
import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl

internal suspend fun <T> FlowCollector<T>.collectSellerViewDetails(
    mappers: TradingNetworkBuyerTradeRequestDataSourceImpl,
    authToken: String,
    tradeId: String
) {
    (mappers.dataSource as TradingRetrofitServiceImpl).getSellerViewDetails(authToken, tradeId)
        .collect(SellerTradeDetailsFlowMapper(this as FlowCollector<Resource<SellerTradeDetailsDataDomain>?>, mappers) as FlowCollector<Any?>)
}
