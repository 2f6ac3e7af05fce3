/*
 * Serves bid details: paged received and sent trade request lists, one trade lead's details and
 * the buyer's accept call. Every method wraps FlowKt.flow around a top-level collect function. It
 * passes this first and the collector second, unlike the all-list sources, which pass the
 * collector first. The client, marker, mappers and MediaUtils instances in the final fields are
 * therefore what those functions work with. TradeRequestPagingCollector takes this source and maps
 * paged records by their kind.
 */
package com.sybelix.trading.business.data.network.bidDetails;

import app.media.MediaUtils;

import app.trade.request.AcceptBuyerTradeRequest;

import com.sybelix.trading.datasource.network.NetworkMarker;

import bidmapper.BidListMapper;
import bidmapper.BidReceivedMapper;
import bidmapper.BidSentMapper;
import bidmapper.DetailMapper;
import bidmapper.TradeMapper;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

import okhttp3.OkHttpClient;

/**
 * Each call returns a cold flow; the request runs on collection and again on every
 * re-collection.
 */
public final class BidDetailsNetworkDataSourceImpl implements BidDetailsNetworkDataSource
{

    public final NetworkMarker dataSource;
    public final OkHttpClient client;
    public final BidReceivedMapper bidMapper;
    public final BidSentMapper buyerMapper;

    public final TradeMapper tradeMapper;
    public final MediaUtils receiveFlow;
    public final MediaUtils sentFlow;

    public final DetailMapper detailMapper;

    /**
     * Both MediaUtils arguments have the same type, so swapping receiveFlow and sentFlow would
     * compile; keep the caller's order aligned with the parameter names.
     */
    public BidDetailsNetworkDataSourceImpl(OkHttpClient client, NetworkMarker dataSource, BidReceivedMapper bidMapper, BidSentMapper buyerMapper, BidListMapper buyerBidListMapper, DetailMapper detailMapper, TradeMapper tradeMapper,MediaUtils receiveFlow,MediaUtils sentFlow)
    {
        this.dataSource = dataSource;
        this.client = client;
        this.bidMapper = bidMapper;
        this.buyerMapper = buyerMapper;
        this.tradeMapper = tradeMapper;
        this.receiveFlow = receiveFlow;
        this.sentFlow = sentFlow;
        this.detailMapper = detailMapper;
    }

    /**
     * The flow function takes the arguments in this method's order: tradeId and status are the
     * trade lead and business ids of the call, isBuyer its list-all flag.
     */
    public final Flow getBidSentDetails(String token, String tradeId, String status, boolean isBuyer)
    {
        // isBuyer is a primitive boolean, so the list-all flag can never arrive as null.
        return FlowKt.flow((collector, continuation) -> BidSentDetailsFlowKt.collectBidSentDetails(this, (FlowCollector) collector, token, tradeId, status, isBuyer, continuation));
    }

    public final Flow getTorneToDetails(String token, String bidId)
    {
        // This is a single-result call: unlike the three list methods it has no status or flag, so
        // each collection asks again for the one trade lead named by bidId.
        return FlowKt.flow((collector, continuation) -> TorneToDetailsFlowKt.collectTorneToDetails(this, (FlowCollector) collector, token, bidId, continuation));
    }

    public final Flow getBuyerAcceptTradeRequest(String token, AcceptBuyerTradeRequest request)
    {
        // The request object is captured, not copied; it is read when the flow is collected, so
        // changes to it before collection are what get used.
        return FlowKt.flow((collector, continuation) -> BuyerAcceptTradeFlowKt.collectBuyerAcceptTrade(this, (FlowCollector) collector, token, request, continuation));
    }

    /**
     * Received trade requests, paged; arguments as in getBidSentDetails.
     */
    public final Flow getTradeReceiveRequest(String token, String tradeId, String status, boolean isBuyer)
    {
        // The interface declares a flow of PagingData of received records; the raw Flow here
        // leaves that element type unchecked.
        return FlowKt.flow((collector, continuation) -> TradeReceiveRequestFlowKt.collectTradeReceiveRequest(this, (FlowCollector) collector, token, tradeId, status, isBuyer, continuation));
    }

    /**
     * Sent trade requests, paged; arguments as in getBidSentDetails.
     */
    public final Flow getTradeSentRequest(String token, String tradeId, String status, boolean isBuyer)
    {
        // Differs from getBidSentDetails only in the collect function it calls; both take the same
        // four values in the same order.
        return FlowKt.flow((collector, continuation) -> TradeSentRequestFlowKt.collectTradeSentRequest(this, (FlowCollector) collector, token, tradeId, status, isBuyer, continuation));
    }

}
