/*
 * Fetches the districts for a given state and passes the results to
 * TradingResponseMappingCollector with the integer 5. invoke returns only after the service's
 * stream has been fully collected.
 */
package com.sybelix.trading.business.data.network

import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl
import kotlinx.coroutines.flow.FlowCollector

class DistrictListFlow(
	private val outer: TradingNetworkDataSourceImpl,
	private val token: String,
	private val state: String
) {
	suspend operator fun invoke(collector: FlowCollector<Any?>) {
		val retrofitService = outer.dataSource as TradingRetrofitServiceImpl
		retrofitService.getDistrictList(token, state)
			.collect(TradingResponseMappingCollector(collector, outer, 5))
	}
}
