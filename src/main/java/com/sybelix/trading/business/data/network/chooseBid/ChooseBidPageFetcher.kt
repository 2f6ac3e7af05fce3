/*
 * Sends the chooseBid request through the data source's Retrofit service, using the stored token
 * and filter values. It then streams each value that request emits through a ChooseBidPagingMapper
 * into the caller's collector.
 */
package com.sybelix.trading.business.data.network.chooseBid

import com.sybelix.trading.business.domain.model.chooseBid.ChooseTorneToList
import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl
import kotlinx.coroutines.flow.FlowCollector

internal class ChooseBidPageFetcher(
    private val dataSourceImpl: ChooseBidNetworkDataSourceImpl,
    private val authToken: String,
    private val pageNumber: Int,
    private val businessId: String,
    private val commodityId: String,
    private val commodityVariantId: String,
    private val measurementUnit: String
) {

    /**
     * Each call starts a new request and suspends until that response flow completes.
     */
    suspend fun collectInto(collector: FlowCollector<ChooseTorneToList>) {
        // The cast below throws ClassCastException if dataSource is any type other than
        // TradingRetrofitServiceImpl, and it does so before any request is made.
        val upstream = ChooseBidPagingMapper(collector, dataSourceImpl)
        (dataSourceImpl.dataSource as TradingRetrofitServiceImpl)
            .chooseBid(
                token = authToken,
                businessId = businessId,
                commodityId = commodityId,
                commodityVariantId = commodityVariantId,
                measurementUnit = measurementUnit
            )
            .collect(upstream)
    }
}
