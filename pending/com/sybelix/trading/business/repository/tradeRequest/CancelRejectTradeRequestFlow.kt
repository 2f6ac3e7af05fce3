package com.sybelix.trading.business.repository.tradeRequest

import cancel.CancelRejectTradeRequest
import com.sybelix.trading.business.data.network.tradeRequest.cancel.CancelRejectRequestDataSource
import com.sybelix.trading.business.data.network.tradeRequest.cancel.CancelRejectRequestDataSourceImpl
import kotlinx.coroutines.flow.FlowCollector
import app.result2.Resource

/**
 * The cast to CancelRejectRequestDataSourceImpl throws ClassCastException for any other
 * implementation; results reach this collector through CancelTradeRequestResultMapper.
 */
suspend fun FlowCollector<Resource<*>>.cancelRejectTradeRequestFlow(
    dataSource : CancelRejectRequestDataSource,
    authToken:String,
    request: CancelRejectTradeRequest
) =(dataSource as CancelRejectRequestDataSourceImpl).cancelRejectTradeRequest(
    authToken,
    request
).collect(CancelTradeRequestResultMapper(this))
