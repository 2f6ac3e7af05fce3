/*
 * Requests the details of bids received on one trade lead and forwards each emitted Resource to
 * the caller's collector through a BidReceivedDetailsCollector bound to this data source.
 */
package com.sybelix.trading.business.data.network.bidDetails

import app.result2.Resource
import com.sybelix.trading.datasource.network.models.bidDetails.BidRecievedNetworkResponse

import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun BidDetailsNetworkDataSourceImpl.collectBidReceivedDetails(
    collector: FlowCollector<Any?>,
    token: String,
    tradeLeadId: String
) {
    // The cast throws ClassCastException whenever dataSource is any other implementation.
    val response = (dataSource as TradingRetrofitServiceImpl)
        .getBidRecievedDetail(
            token,
            tradeLeadId
        )
    // Because of erasure, this cast checks only that the response is a Flow, not its element type.
    @Suppress("UNCHECKED_CAST")
    (response as Flow<Resource<BidRecievedNetworkResponse>>).collect(BidReceivedDetailsCollector(collector, this))
}
