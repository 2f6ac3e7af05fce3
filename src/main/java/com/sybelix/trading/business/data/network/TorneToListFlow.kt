/*
 * Fetches the torne-to list for one commodity variant and collects it through
 * TorneToListCollector. invoke suspends until the service's stream has finished and every result
 * has reached the caller's collector.
 */
package com.sybelix.trading.business.data.network

import com.sybelix.trading.business.domain.model.torneToList.TorneToListData
import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl
import kotlinx.coroutines.flow.FlowCollector

class TorneToListFlow(
    private val outer: TradingNetworkDataSourceImpl,
    private val token: String,
    private val commodityVariantId: String
) {
    /**
     * Like the other flows, this casts outer.dataSource and throws ClassCastException if it is any
     * other implementation.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val retrofitService = outer.dataSource as TradingRetrofitServiceImpl
        // TorneToListCollector receives the outer data source, so it can reach that object's
        // mappers.
        retrofitService.getTorneToList(token, commodityVariantId)
            .collect(TorneToListCollector(collector, outer))
    }
}
