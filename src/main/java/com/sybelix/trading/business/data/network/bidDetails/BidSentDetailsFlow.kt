/*
 * Requests the details of bids sent on one trade lead for a business and passes each emitted
 * Resource to the caller's collector through a BidSentDetailsCollector bound to this data source.
 */
package com.sybelix.trading.business.data.network.bidDetails

import app.result2.Resource
import com.sybelix.trading.datasource.network.models.bidDetails.BidSentNetworkResponse

import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun BidDetailsNetworkDataSourceImpl.collectBidSentDetails(
    collector: FlowCollector<Any?>,
    token: String,
    tradeLeadId: String,
    businessId: String,
    listAll: Boolean
) {
    // businessId and listAll go to the service unchanged; a non-TradingRetrofitServiceImpl
    // dataSource throws here.
    val response = (dataSource as TradingRetrofitServiceImpl)
        .getBidSentDetail(token, tradeLeadId, businessId, listAll)
    // Only the Flow type is checked at runtime; element types are not.
    @Suppress("UNCHECKED_CAST")
    (response as Flow<Resource<BidSentNetworkResponse>>).collect(BidSentDetailsCollector(collector, this))
}
