/*
 * Requests one page of buyer trade requests for a business and suspends until that flow completes.
 * Each result goes through a FlowResultMapper bound to this collector.
 */
package com.sybelix.trading.business.repository.tradeRequest

import com.sybelix.trading.business.data.network.tradeRequest.buy.TradingNetworkBuyerTradeRequestDataSource
import com.sybelix.trading.business.data.network.tradeRequest.buy.TradingNetworkBuyerTradeRequestDataSourceImpl
import com.sybelix.trading.business.repository.FlowResultMapper
import kotlinx.coroutines.flow.FlowCollector

/**
 * The data source is cast to its Impl type as well, so other implementations throw
 * ClassCastException; 15 is passed to FlowResultMapper unchanged.
 */
suspend fun FlowCollector<Any?>.buyerTradeRequestFlow(
    dataSource : TradingNetworkBuyerTradeRequestDataSource,
    authToken:String,
    pageNumber:Int,
    businessId:String
)= (dataSource as TradingNetworkBuyerTradeRequestDataSourceImpl).buyerTradeRequest(
    authToken,
    pageNumber,
    businessId
).collect(FlowResultMapper(this,15))
