/*
 * Exposes three buyer trade operations, each as a cold flow: a paged list of the buyer's trades,
 * one trade's details, and creating a trade request. Each flow body calls its own static flow
 * function, passing the collector, the shared data source, the caller's arguments and the
 * continuation.
 */
package com.sybelix.trading.business.repository.tradeRequest;

import com.sybelix.trading.business.data.cache.DataCache;
import com.sybelix.trading.business.data.network.tradeRequest.buy.TradingNetworkBuyerTradeRequestDataSource;
import com.sybelix.trading.business.domain.model.tradeRequest.buy.CreateBuyerTradeRequest;

import androidx.paging.PagingData;
import app.result2.Resource;
import com.sybelix.trading.business.domain.model.myTrade.buy.BuyerTradeDetailedResponse;
import com.sybelix.trading.business.domain.model.myTrade.buy.Records;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class CreateBuyerTradeRequestRepository {
    public final TradingNetworkBuyerTradeRequestDataSource api;

    /**
     * Here page is a primitive int, so a caller cannot pass null. The flow is declared as paging
     * data of Records.
     */
    public final Flow<PagingData<Records>> BuyerTrade(String token, int page, String type) {
        return FlowKt.flow((collector, continuation) -> BuyerTradeRequestFlowKt.buyerTradeRequestFlow(
                (FlowCollector) collector, api, token, page, type, continuation));
    }

    /**
     * Declared to emit Resource values wrapping the detailed response, so collectors should expect
     * the loading, error and success kinds.
     */
    public final Flow<Resource<BuyerTradeDetailedResponse>> buyerTradeDetailedRequest(String token, String tradeRequestId) {
        return FlowKt.flow((collector, continuation) -> BuyerTradeDetailedRequestFlowKt.buyerTradeDetailedRequestFlow(
                (FlowCollector) collector, api, token, tradeRequestId, continuation));
    }

    /**
     * Declared as a raw Flow, so the element type comes from the flow function. Each collection
     * sends the create request again.
     */
    public final Flow createBuyerTradeRequest(String token, CreateBuyerTradeRequest createTradeRequest) {
        return FlowKt.flow((collector, continuation) -> CreateBuyerTradeRequestFlowKt.createBuyerTradeRequestFlow(
                (FlowCollector) collector, api, token, createTradeRequest, continuation));
    }

    public CreateBuyerTradeRequestRepository(DataCache dataCache,
            TradingNetworkBuyerTradeRequestDataSource api) {
        this.api = api;
    }
}
