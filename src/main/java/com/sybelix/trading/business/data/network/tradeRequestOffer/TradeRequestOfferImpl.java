/*
 * Implements the seller trade request call as a cold flow. The returned flow does nothing until it
 * is collected. Each collection then runs a shared helper with this instance, the collector, the
 * token and the request. The instance only holds the network source and two media utilities, and
 * the helper receives the instance so it can reach them.
 */
package com.sybelix.trading.business.data.network.tradeRequestOffer;

import app.media.MediaUtils;

import com.sybelix.trading.business.domain.model.tradeRequestSell.CreateTradeRequestSeller;
import com.sybelix.trading.datasource.network.NetworkMarker;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class TradeRequestOfferImpl implements TradeRequestOfferDataSource{

    public final NetworkMarker networkDataSource;

    public final MediaUtils tradeRequestFlow;
    public final MediaUtils sellerFlow;

    public TradeRequestOfferImpl(NetworkMarker networkDataSource, MediaUtils tradeRequestFlow,
                                 MediaUtils sellerFlow) {
        this.networkDataSource = networkDataSource;

        this.tradeRequestFlow = tradeRequestFlow;
        this.sellerFlow = sellerFlow;
    }

    /**
     * Every collection starts its own run of the helper, so collecting the same flow twice runs it
     * twice.
     */
    public final Flow createSellerTradeRequest(
            String token,
            CreateTradeRequestSeller createTradeRequestSeller
    ){
        // The continuation is filled in by the coroutine machinery when the flow starts.
        return FlowKt.flow((collector, continuation) -> CreateSellerTradeRequestCollectorKt.createSellerTradeRequest(
                this, (FlowCollector) collector, token, createTradeRequestSeller, continuation));
    }

}
