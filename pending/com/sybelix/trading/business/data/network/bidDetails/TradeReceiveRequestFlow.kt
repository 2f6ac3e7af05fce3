package com.sybelix.trading.business.data.network.bidDetails

import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl
import kotlinx.coroutines.flow.FlowCollector

suspend fun BidDetailsNetworkDataSourceImpl.collectTradeReceiveRequest(
    collector: FlowCollector<Any?>,
    token: String,
    tradeLeadId: String,
    businessId: String,
    listAll: Boolean
) {
    // The cast throws ClassCastException if dataSource is any other implementation; listAll is
    // passed straight through.
    val response = (dataSource as TradingRetrofitServiceImpl)
        .getTradeReceiveRequest(
            token,
            tradeLeadId,
            businessId,
            listAll
        )
    response.collect {
        if (it is NetworkResponse.Success) {
            // A Success with a null body emits nothing, unlike failures, which emit null.
            it.body.body?.let {
                val list = it.records.map { recieveData ->
                    recieveData.toTradeReceiveRequest()
                }
                // An empty records array emits an empty list, not null.
                collector.emit(list)
            }
        } else {
            collector.emit(null)
        }
    }
}
