/*
 * Lists the variants of one commodity and maps the results through TradingResponseMappingCollector
 * with the integer 4.
 */
package com.sybelix.trading.business.data.network

import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl
import kotlinx.coroutines.flow.FlowCollector

class CommodityVariantListFlow(
	private val outer: TradingNetworkDataSourceImpl,
	private val token: String,
	private val commodityId: String,
) {
	suspend operator fun invoke(collector: FlowCollector<Any?>) {
		// outer.dataSource must be a TradingRetrofitServiceImpl, or the cast throws before the
		// request is made.
		val retrofitService = outer.dataSource as TradingRetrofitServiceImpl
		retrofitService.getCommodityVariantList(token, commodityId)
			.collect(TradingResponseMappingCollector(collector, outer, 4))
	}
}
