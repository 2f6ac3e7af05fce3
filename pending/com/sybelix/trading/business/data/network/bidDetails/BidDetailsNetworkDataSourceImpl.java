package com.sybelix.trading.business.data.network.bidDetails;

import app.media.MediaUtils;

import app.trade.request.AcceptBuyerTradeRequest;

import com.sybelix.trading.datasource.network.NetworkMarker;

import bidmapper.BidListMapper;
import bidmapper.BidReceivedMapper;
import bidmapper.BidSentMapper;
import bidmapper.DetailMapper;
import bidmapper.TradeMapper;

import kotlinx.coroutines.flow.SafeFlow;

import okhttp3.OkHttpClient;

/**
 * Each call returns a cold SafeFlow; the request runs on collection and again on every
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
     * buyerBidListMapper is accepted but not stored, yet it still fixes the argument positions.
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
     * isBuyer is handed to the block ahead of tradeId and status, unlike the order of this
     * method's own parameters.
     */
    public final SafeFlow getBidSentDetails(String token, String tradeId, String status, boolean isBuyer)
    {
        BidDetailsNetworkDataSourceImpl$getBidSentDetails$2 block = new BidDetailsNetworkDataSourceImpl$getBidSentDetails$2(this,
                token, isBuyer, tradeId, status, null);
        return new SafeFlow(block);
    }

    public final SafeFlow getTorneToDetails(String token, String bidId)
    {
        BidDetailsNetworkDataSourceImpl$getTorneToDetails$2 block = new BidDetailsNetworkDataSourceImpl$getTorneToDetails$2(this,
                token, bidId, null);
        return new SafeFlow(block);
    }

    public final SafeFlow getBuyerAcceptTradeRequest(String token, AcceptBuyerTradeRequest request)
    {
        BidDetailsNetworkDataSourceImpl$getBuyerAcceptTradeRequest$2 block = new BidDetailsNetworkDataSourceImpl$getBuyerAcceptTradeRequest$2(this,
                token, request, null);
        return new SafeFlow(block);
    }

    /**
     * Received trade requests; the same argument reordering as getBidSentDetails applies.
     */
    public final SafeFlow getTradeReceiveRequest(String token, String tradeId, String status, boolean isBuyer)
    {
        BidDetailsNetworkDataSourceImpl$getTradeReceiveRequest$2 block = new BidDetailsNetworkDataSourceImpl$getTradeReceiveRequest$2(this,
                token, isBuyer, tradeId, status, null);
        return new SafeFlow(block);
    }

    /**
     * Sent trade requests; isBuyer again moves ahead of tradeId and status in the block.
     */
    public final SafeFlow getTradeSentRequest(String token, String tradeId, String status, boolean isBuyer)
    {
        BidDetailsNetworkDataSourceImpl$getTradeSentRequest$2 block = new BidDetailsNetworkDataSourceImpl$getTradeSentRequest$2(this,
                token, isBuyer, tradeId, status, null);
        return new SafeFlow(block);
    }

}
