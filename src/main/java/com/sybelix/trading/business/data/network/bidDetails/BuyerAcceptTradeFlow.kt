/*
 * Sends a buyer's acceptance of a trade request and hands each emitted Resource to the caller's
 * collector through a BuyerAcceptTradeCollector bound to this data source.
 */
package com.sybelix.trading.business.data.network.bidDetails

import app.result2.Resource
import com.sybelix.trading.datasource.network.models.bidDetails.BuyerAccept.AcceptBuyerTradeResponseNetwork

import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl
import com.sybelix.trading.datasource.network.models.bidDetails.BuyerAccept.AcceptBuyerTradeRequestNetwork
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.trade.request.AcceptBuyerTradeRequest

/**
 * Despite its name, tradeRequestId is the whole domain request; its tradeRequestId and businessId
 * fields supply the network body.
 */
suspend fun BidDetailsNetworkDataSourceImpl.collectBuyerAcceptTrade(
    collector: FlowCollector<Any?>,
    token: String,
    tradeRequestId: AcceptBuyerTradeRequest
) {
    // A data source of any other class fails this cast with ClassCastException before any request
    // is built.
    val response = (dataSource as TradingRetrofitServiceImpl)
        .acceptBuyerTradeRequest(
            token,
            AcceptBuyerTradeRequestNetwork(tradeRequestId.tradeRequestId, tradeRequestId.businessId)
        )
    // The unchecked cast verifies only Flow at runtime, so a wrong element type would surface
    // later, not here.
    @Suppress("UNCHECKED_CAST")
    (response as Flow<Resource<AcceptBuyerTradeResponseNetwork>>).collect(BuyerAcceptTradeCollector(collector, this))
}
