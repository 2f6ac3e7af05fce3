/*
 * Fetches details for the given identifier and forwards each emitted Resource to the caller's
 * collector through a TorneToDetailsCollector bound to this data source.
 */
package com.sybelix.trading.business.data.network.bidDetails

import app.result2.Resource
import com.sybelix.trading.datasource.network.models.bidDetails.BidDetailsNetworkResponse

import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun BidDetailsNetworkDataSourceImpl.collectTorneToDetails(
    collector: FlowCollector<Any?>,
    token: String,
    string: String
) {
    // The string argument goes through unchanged as the second request parameter.
    val response = (dataSource as TradingRetrofitServiceImpl)
        .getTorneToDetails(token, string)
    // Only the Flow type is checked at runtime.
    @Suppress("UNCHECKED_CAST")
    (response as Flow<Resource<BidDetailsNetworkResponse>>).collect(TorneToDetailsCollector(collector, this))
}
