/*
 * Requests the market list of torne-to entries with the same filters and sort option as the
 * sell-offer list, and maps the results through TradingResponseMappingCollector with the integer
 * 0.
 */
package com.sybelix.trading.business.data.network

import com.sybelix.trading.business.domain.model.torneToList.TorneToListData
import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl
import kotlinx.coroutines.flow.FlowCollector

class MarketTorneToListFlow(
    private val outer: TradingNetworkDataSourceImpl,
    private val token: String,
    private val commodityId: String,
    private val commodityVariantname: String,
    private val state: String,
    private val district: String,
    private val market: String,
    private val sort: Int,
    private val isActive: String,
    private val businessId: String
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val retrofitService = outer.dataSource as TradingRetrofitServiceImpl
        // Argument order mirrors the sell-offer call and must match the service method, since
        // several adjacent parameters are Strings and a swap would not be caught by the compiler.
        retrofitService.getMarketTorneToList(token, commodityId, commodityVariantname, state, district, market, sort, isActive, businessId)
            .collect(TradingResponseMappingCollector(collector, outer, 0))
    }
}
