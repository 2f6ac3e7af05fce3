package com.sybelix.trading.business.data.network.bidDetails

import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl
import kotlinx.coroutines.flow.FlowCollector

suspend fun BidDetailsNetworkDataSourceImpl.collectTorneToDetails(
    collector: FlowCollector<Any?>,
    token: String,
    string: String
) {
    val response = (dataSource as TradingRetrofitServiceImpl)
        .getTorneToDetails(token, string)
    response.collect {
        if (it is NetworkResponse.Success) {
            // Emits the response body unmapped; on Success this may itself be null.
            collector.emit(it.body.body)
        } else {
            // Null marks any non-Success response.
            collector.emit(null)
        }
    }
}
