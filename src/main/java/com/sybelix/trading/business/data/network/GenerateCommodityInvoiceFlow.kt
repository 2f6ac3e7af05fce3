/*
 * Asks the service to generate a commodity invoice from a prepared request and maps the results
 * through TradingResponseMappingCollector with the integer 2.
 */
package com.sybelix.trading.business.data.network

import com.sybelix.trading.business.domain.model.myTrade.buy.payment.TradeCommodityInvoiceRequest
import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl
import kotlinx.coroutines.flow.FlowCollector

class GenerateCommodityInvoiceFlow(
    private val outer: TradingNetworkDataSourceImpl,
    private val token: String,
    private val request: TradeCommodityInvoiceRequest
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val retrofitService = outer.dataSource as TradingRetrofitServiceImpl
        // The request object goes to the service exactly as given, and nothing in this file checks
        // its contents.
        retrofitService.generateCommodityInvoice(token, request)
            .collect(TradingResponseMappingCollector(collector, outer, 2))
    }
}
