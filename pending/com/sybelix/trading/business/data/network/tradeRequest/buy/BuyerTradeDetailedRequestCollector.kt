package com.sybelix.trading.business.data.network.tradeRequest.buy

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <T> FlowCollector<T>.collectBuyerTradeDetailedRequest(
    mappers: TradingNetworkBuyerTradeRequestDataSourceImpl,
    authToken: String,
    tradeId: String
) {
    // Each upstream value is handed to the mapper, which emits into this collector.
    mappers.dataSource.buyerTradeDetailedRequest(authToken, tradeId)
        .collect(BuyerTradeDetailedFlowMapper(this, mappers))
}
