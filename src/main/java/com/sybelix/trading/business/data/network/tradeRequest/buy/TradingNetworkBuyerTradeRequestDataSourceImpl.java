/*
 * Exposes four buyer trade-request calls as flows. Each method hands the flow's collector, this
 * instance, its arguments and the continuation to a top-level collect function, which runs only
 * when the flow is collected. Those functions reach the network handle, the OkHttp client, the
 * model converter and the three mappers through the captured instance. All fields are final and
 * set once in the constructor. Only getSellerViewDetails is declared by the interface, so the
 * other three calls need this concrete type.
 */
package com.sybelix.trading.business.data.network.tradeRequest.buy;

import app.media.MediaUtils;

import com.sybelix.trading.business.data.network.tradeRequest.buy.TradingNetworkBuyerTradeRequestDataSource;
import com.sybelix.trading.datasource.network.NetworkMarker;

import app.mapper4.ModelMapper;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

import okhttp3.OkHttpClient;

public final class TradingNetworkBuyerTradeRequestDataSourceImpl implements TradingNetworkBuyerTradeRequestDataSource {
    
    public final NetworkMarker dataSource;
    
    public final OkHttpClient httpClient;
    
    public final MediaUtils tradeRequestMapper;
    
    public final ModelMapper converter;
    
    public final buyertrade.BuyerTradeDetailedMapper tradeRequestDetailMapper;
    
    public final tradedetails.TradeDetailsMapper tradeRequestValidator;
    
    public TradingNetworkBuyerTradeRequestDataSourceImpl(NetworkMarker dataSource, OkHttpClient httpClient, MediaUtils tradeRequestMapper, ModelMapper converter, buyertrade.BuyerTradeDetailedMapper tradeRequestDetailMapper, tradedetails.TradeDetailsMapper tradeRequestValidator) {
        super();
        this.dataSource = dataSource;
        this.httpClient = httpClient;
        this.tradeRequestMapper = tradeRequestMapper;
        this.converter = converter;
        this.tradeRequestDetailMapper = tradeRequestDetailMapper;
        this.tradeRequestValidator = tradeRequestValidator;
    }
    
    /**
     * The page number is an int passed on unchanged, with no bounds check here, so a zero or
     * negative page reaches collectBuyerTradeRequest as given. The status string is forwarded just
     * as it is.
     */
    @org.jetbrains.annotations.NotNull()
    public final Flow buyerTradeRequest(@org.jetbrains.annotations.NotNull()
    java.lang.String token, int page, @org.jetbrains.annotations.NotNull()
    java.lang.String status) {
        return FlowKt.flow((collector, continuation) -> BuyerTradeRequestCollectorKt.collectBuyerTradeRequest((FlowCollector) collector, this, token, page, status, continuation));
    }
    
    /**
     * The domain request object is passed on as given, with no mapping in this method.
     */
    @org.jetbrains.annotations.NotNull()
    public final Flow createBuyerTradeRequest(@org.jetbrains.annotations.NotNull()
    java.lang.String token, @org.jetbrains.annotations.NotNull()
    com.sybelix.trading.business.domain.model.tradeRequest.buy.CreateBuyerTradeRequest createBuyerTradeRequest) {
        return FlowKt.flow((collector, continuation) -> CreateBuyerTradeRequestCollectorKt.collectCreateBuyerTradeRequest((FlowCollector) collector, this, token, createBuyerTradeRequest, continuation));
    }
    
    /**
     * This is the one method that implements the interface; the id string goes to
     * collectSellerViewDetails unchanged.
     */
    @org.jetbrains.annotations.NotNull()
    public final Flow getSellerViewDetails(@org.jetbrains.annotations.NotNull()
    java.lang.String token, @org.jetbrains.annotations.NotNull()
    java.lang.String sellOfferId) {
        return FlowKt.flow((collector, continuation) -> SellerViewDetailsCollectorKt.collectSellerViewDetails((FlowCollector) collector, this, token, sellOfferId, continuation));
    }
    
    /**
     * Takes a single trade request id and no page, and forwards it with the token to its own
     * collect function.
     */
    @org.jetbrains.annotations.NotNull()
    public final Flow buyerTradeDetailedRequest(@org.jetbrains.annotations.NotNull()
    java.lang.String token, @org.jetbrains.annotations.NotNull()
    java.lang.String tradeRequestId) {
        return FlowKt.flow((collector, continuation) -> BuyerTradeDetailedRequestCollectorKt.collectBuyerTradeDetailedRequest((FlowCollector) collector, this, token, tradeRequestId, continuation));
    }
}
