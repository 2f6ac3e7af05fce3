/*
 * Fetches the packaging types using only the auth token and maps the results through
 * ResultMappingCollector with the integer 25.
 */
package com.sybelix.trading.business.data.network

import com.sybelix.listing.business.repository.ResultMappingCollector
import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl
import com.sybelix.trading.datasource.network.getPackagingType
import kotlinx.coroutines.flow.FlowCollector

class PackagingTypeFlow(
    private val outer: TradingNetworkDataSourceImpl,
    private val token: String
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val retrofitService = outer.dataSource as TradingRetrofitServiceImpl
        // getPackagingType is a top-level function imported from the datasource.network package
        // and called with member syntax, so this call depends on that import rather than on the
        // service class.
        retrofitService.getPackagingType(token)
            .collect(ResultMappingCollector(collector, 25))
    }
}
