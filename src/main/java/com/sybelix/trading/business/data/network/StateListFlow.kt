/*
 * Fetches the state list using only the auth token and maps the results through
 * TradingResponseMappingCollector with the integer 7.
 */
package com.sybelix.trading.business.data.network

import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl
import kotlinx.coroutines.flow.FlowCollector

class StateListFlow(
	private val outer: TradingNetworkDataSourceImpl,
	private val token: String
) {
	suspend operator fun invoke(collector: FlowCollector<Any?>) {
		val retrofitService = outer.dataSource as TradingRetrofitServiceImpl
		retrofitService.getStateList(token)
			.collect(TradingResponseMappingCollector(collector, outer, 7))
	}
}
