package com.sybelix.trading.business.data.network.bidDetails

import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl
import kotlinx.coroutines.flow.FlowCollector

suspend fun BidDetailsNetworkDataSourceImpl.collectBidReceivedDetails(
    collector: FlowCollector<Any?>,
    token: String,
    tradeLeadId: String
) {
    // The cast throws ClassCastException if dataSource is any other implementation.
    val response = (dataSource as TradingRetrofitServiceImpl)
        .getBidRecievedDetail(
            token,
            tradeLeadId
        )
    response.collect {
        if (it is NetworkResponse.Success) {
            // A Success whose body is null emits nothing, so the collector cannot tell it apart
            // from no response yet.
            it.body.body?.let {
                val list = it.records.map { recieveData ->
                    recieveData.toBidRecievedDetails()
                }
                collector.emit(list)
            }
        } else {
            collector.emit(null)
        }
    }
}
