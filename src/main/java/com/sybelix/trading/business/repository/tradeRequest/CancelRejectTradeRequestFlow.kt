package com.sybelix.trading.business.repository.tradeRequest

import app.trade.cancel.CancelTradeRequest
import com.sybelix.trading.business.data.network.tradeRequest.cancel.CancelRejectRequestDataSource
import kotlinx.coroutines.flow.FlowCollector
import app.result2.Resource

/**
 * Results reach this collector through CancelTradeRequestResultMapper.
 */
suspend fun FlowCollector<Resource<*>>.cancelRejectTradeRequestFlow(
    dataSource : CancelRejectRequestDataSource,
    authToken:String,
    request: CancelTradeRequest
) = dataSource.cancelRejectTradeRequest(
    authToken,
    request
).collect(CancelTradeRequestResultMapper(this))
