/*
 * Fetches the trade lead units using only the auth token. Results are mapped by
 * ResultMappingCollector with the integer 26, which is given only the caller's collector.
 */
package com.sybelix.trading.business.data.network

import com.sybelix.listing.business.repository.ResultMappingCollector
import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl
import kotlinx.coroutines.flow.FlowCollector

class TradeLeadUnitFlow(
    private val outer: TradingNetworkDataSourceImpl,
    private val token: String
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val retrofitService = outer.dataSource as TradingRetrofitServiceImpl
        retrofitService.getTradeLeadUnit(token)
            .collect(ResultMappingCollector(collector, 26))
    }
}
