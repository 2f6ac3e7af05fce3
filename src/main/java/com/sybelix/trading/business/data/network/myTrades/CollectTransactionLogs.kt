package com.sybelix.trading.business.data.network.myTrades

import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the transaction logs of a trade into this collector.
 */
suspend fun FlowCollector<Any?>.collectTransactionLogs(
    impl: ShipmentNetworkDataSourceImpl,
    token: String,
    businessID: String,
    tradeId: String
) {
    // Tag 0 passed to ResponseCollector selects how this response is mapped; each call here uses a
    // distinct tag.
    (impl.dataSource as TradingRetrofitServiceImpl).getTransactionLogs(
        token = token,
        businessId = businessID,
        tradeId = tradeId
    ).collect(TradeResponseCollector(this, impl, 0))
}
