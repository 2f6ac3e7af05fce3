package com.sybelix.trading.business.data.network.tradeRequest.buy

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <T> FlowCollector<T>.collectSellerViewDetails(
    mappers: TradingNetworkBuyerTradeRequestDataSourceImpl,
    authToken: String,
    tradeId: String
) {
    // Seller details are mapped by their own mapper, not the buyer one.
    mappers.dataSource.getSellerViewDetails(authToken, tradeId)
        .collect(SellerTradeDetailsFlowMapper(this, mappers))
}
