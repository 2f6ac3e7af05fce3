/*
 * Wraps creating a seller trade request in a cold flow. The flow's body is a static flow function
 * given the collector, the offer data source, the access value and the request object.
 */
package com.sybelix.trading.business.repository.tradeRequest;

import com.sybelix.trading.business.data.cache.DataCache;
import com.sybelix.trading.business.data.network.tradeRequestOffer.TradeRequestOfferDataSource;
import com.sybelix.trading.business.domain.model.tradeRequestSell.CreateTradeRequestSeller;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class CreateSellerTradeRequestRepository {
    public final TradeRequestOfferDataSource api;

    /**
     * Nothing is sent when this method is called. Every collection of the returned flow calls the
     * flow function anew and returns its result, so suspension passes through.
     */
    public final Flow createSellerTradeRequest(String access, CreateTradeRequestSeller createTradeRequestSeller) {
        return FlowKt.flow((collector, continuation) -> CreateSellerTradeRequestFlowKt.createSellerTradeRequestFlow(
                (FlowCollector) collector, api, access, createTradeRequestSeller, continuation));
    }

    public CreateSellerTradeRequestRepository(DataCache dataCache,
            TradeRequestOfferDataSource api) {
        this.api = api;
    }
}
