/*
 * Requests sent trade requests for a lead and streams the paged result to the caller through a
 * TradeRequestPagingCollector bound to this data source.
 */
package com.sybelix.trading.business.data.network.bidDetails

import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl
import kotlinx.coroutines.flow.FlowCollector

suspend fun BidDetailsNetworkDataSourceImpl.collectTradeSentRequest(
    collector: FlowCollector<Any?>,
    token: String,
    tradeLeadId: String,
    businessId: String,
    listAll: Boolean
) {
    // Arguments match the received variant exactly, so only the service call and the collector's
    // kind differ between the two.
    val response = (dataSource as TradingRetrofitServiceImpl)
        .getTradeSentRequest(
            token,
            tradeLeadId,
            businessId,
            listAll
        )
    // Each page's records are mapped by the paging collector (kind 1: sent requests).
    response.collect(TradeRequestPagingCollector(collector, this, 1))
}
