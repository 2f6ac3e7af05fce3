package com.sybelix.trading.business.data.network.bidDetails

import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl
import com.sybelix.trading.datasource.network.models.bidDetails.BuyerAccept.AcceptBuyerTradeRequestNetwork
import kotlinx.coroutines.flow.FlowCollector
import app.trade.request.AcceptBuyerTradeRequest

/**
 * The tradeRequestId parameter holds the whole request; both its tradeRequestId and businessId are
 * sent.
 */
suspend fun BidDetailsNetworkDataSourceImpl.collectBuyerAcceptTrade(
    collector: FlowCollector<Any?>,
    token: String,
    tradeRequestId: AcceptBuyerTradeRequest
) {
    val response = (dataSource as TradingRetrofitServiceImpl)
        .acceptBuyerTradeRequest(
            token,
            AcceptBuyerTradeRequestNetwork(tradeRequestId.tradeRequestId, tradeRequestId.businessId)
        )
    response.collect {
        if (it is NetworkResponse.Success) {
            // The body is passed through unmapped, so a Success with no body also emits null.
            collector.emit(it.body.body)
        } else {
            collector.emit(null)
        }
    }
}
