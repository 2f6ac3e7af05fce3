/*
 * Fetches the platform's bank details using only the auth token. Results go to
 * ResultMappingCollector with the integer 24, which receives just the caller's collector and not
 * the outer data source.
 */
package com.sybelix.trading.business.data.network

import com.sybelix.listing.business.repository.ResultMappingCollector
import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl
import kotlinx.coroutines.flow.FlowCollector

class SybeLixBankDetailsFlow(
    private val outer: TradingNetworkDataSourceImpl,
    private val token: String
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val retrofitService = outer.dataSource as TradingRetrofitServiceImpl
        retrofitService.getSybeLixBankDetails(token)
            .collect(ResultMappingCollector(collector, 24))
    }
}
