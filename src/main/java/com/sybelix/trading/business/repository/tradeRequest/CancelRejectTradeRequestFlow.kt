package com.sybelix.trading.business.repository.tradeRequest

import app.trade.cancel.CancelTradeRequest as CancelRejectTradeRequest
import com.sybelix.trading.business.data.network.tradeRequest.cancel.CancelRejectRequestDataSource
import kotlinx.coroutines.flow.FlowCollector
import app.result2.Resource

/**
 * Results reach this collector through CancelTradeRequestResultMapper.
 */
suspend fun FlowCollector<Resource<*>>.cancelRejectTradeRequestFlow(
    dataSource : CancelRejectRequestDataSource,
    authToken:String,
    request: CancelRejectTradeRequest
) = dataSource.cancelRejectTradeRequest(
    authToken,
    request
).collect(CancelTradeRequestResultMapper(this))
