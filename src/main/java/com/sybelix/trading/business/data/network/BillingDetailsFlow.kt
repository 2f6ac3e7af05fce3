/*
 * Fetches billing details for one business and collects the result through
 * BillingDetailsCollector. Unlike the plain mapping collectors, BillingDetailsCollector receives
 * the outer data source as well as the caller's collector, and invoke suspends until collection
 * ends.
 */
package com.sybelix.trading.business.data.network

import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl
import kotlinx.coroutines.flow.FlowCollector

class BillingDetailsFlow(
    private val outer: TradingNetworkDataSourceImpl,
    private val token: String,
    private val businessId: String
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val retrofitService = outer.dataSource as TradingRetrofitServiceImpl
        retrofitService.getBillingDetails(token, businessId)
            .collect(BillingDetailsCollector(collector, outer))
    }
}
