package com.sybelix.trading.business.data.network.bidDetails

import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl
import kotlinx.coroutines.flow.FlowCollector

suspend fun BidDetailsNetworkDataSourceImpl.collectBidSentDetails(
    collector: FlowCollector<Any?>,
    token: String,
    tradeLeadId: String,
    businessId: String,
    listAll: Boolean
) {
    // The cast throws ClassCastException if dataSource is any other implementation.
    val response = (dataSource as TradingRetrofitServiceImpl)
        .getBidSentDetail(token, tradeLeadId, businessId, listAll)
    response.collect {
        if (it is NetworkResponse.Success) {
            // No null check on body here, unlike the received-details path; a null body would fail
            // when records is read.
            it.body.body.let {
                val list = it.records.map { sentData ->
                    sentData.toBidSentDetails()
                }
                collector.emit(list)
            }
        } else {
            collector.emit(null)
        }
    }
}
