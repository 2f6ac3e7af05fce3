/*
 * Loads one commodity variant by id and sends its results through QualityParamsCollector rather
 * than the shared response collector that the list flows use. That collector receives both the
 * outer data source and the caller's collector.
 */
package com.sybelix.trading.business.data.network

import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl
import kotlinx.coroutines.flow.FlowCollector

class CommodityVariantFlow(
    private val outer: TradingNetworkDataSourceImpl,
    private val token: String,
    private val commodityVariantId: String
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val retrofitService = outer.dataSource as TradingRetrofitServiceImpl
        retrofitService.getCommodityVariant(token, commodityVariantId)
            .collect(QualityParamsCollector(collector, outer))
    }
}
