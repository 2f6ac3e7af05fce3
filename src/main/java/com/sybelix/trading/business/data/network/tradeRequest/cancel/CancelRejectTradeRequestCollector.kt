package com.sybelix.trading.business.data.network.tradeRequest.cancel

import app.trade.cancel.CancelTradeRequest
import com.sybelix.common.business.data.network.myBusinesses.MappingFlowCollector
import com.sybelix.trading.datasource.network.models.tradeRequest.cancel.CancelTradeRequestNetwork
import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Sends a trade request's cancel or reject and forwards the mapped result to the given collector;
 * nothing is emitted there until the network flow produces values.
 */
internal suspend fun CancelRejectRequestDataSourceImpl.cancelRejectTradeRequest(
    collector: FlowCollector<Any>,
    authToken: String,
    request : CancelTradeRequest
) {
    val network = CancelTradeRequestNetwork(
        request.tradeRequestId,
        request.flagType,
        request.businessId)
    val networkFlow = (dataSource as TradingRetrofitServiceImpl).cancelRejectTradeRequest(authToken,network)

    // the last argument selects which response the shared collector maps
    networkFlow.collect(
        MappingFlowCollector(
            collector,
            this@cancelRejectTradeRequest,
            4
        )
    )
}
