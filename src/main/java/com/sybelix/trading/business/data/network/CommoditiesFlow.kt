/*
 * Requests the commodity list, passing the AI-model flag to the service unchanged. Results go
 * through TradingResponseMappingCollector, which is given the caller's collector, the outer data
 * source and the fixed integer 3.
 */
package com.sybelix.trading.business.data.network

import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl
import kotlinx.coroutines.flow.FlowCollector

class CommoditiesFlow(
	private val outer: TradingNetworkDataSourceImpl,
	private val authToken: String,
	private val isAIModelAvailable: Boolean,
) {
	suspend operator fun invoke(collector: FlowCollector<Any?>) {
		val retrofitService = outer.dataSource as TradingRetrofitServiceImpl
		retrofitService.getCommodities(authToken, isAIModelAvailable)
			.collect(TradingResponseMappingCollector(collector, outer, 3))
	}
}
