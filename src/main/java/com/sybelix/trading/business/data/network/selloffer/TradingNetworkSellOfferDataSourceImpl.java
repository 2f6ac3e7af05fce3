/*
 * Offers sell-offer create and modify calls as flows. Each method wraps a block object holding
 * this instance, the token and the request, and FlowKt.flow runs that block once per collection.
 * The mappers, converter, HTTP client and network handle sit in final fields that the blocks reach
 * through the instance.
 */
package com.sybelix.trading.business.data.network.selloffer;

import com.sybelix.trading.datasource.network.NetworkMarker;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import app.mapper4.ModelMapper;

import offermapper.CreateSellOfferMapper;
import offermapper.SellOfferRequestMapper;

import okhttp3.OkHttpClient;

public final class TradingNetworkSellOfferDataSourceImpl implements TradingNetworkSellOfferDataSource {
    
    public final NetworkMarker dataSource;
    
    public final CreateSellOfferMapper sellOfferMapper;
    
    public final OkHttpClient httpClient;
    
    public final SellOfferRequestMapper sellOfferRequestMapper;
    
    public final ModelMapper converter;
    
    public TradingNetworkSellOfferDataSourceImpl(NetworkMarker dataSource, CreateSellOfferMapper sellOfferMapper, OkHttpClient httpClient, SellOfferRequestMapper sellOfferRequestMapper, ModelMapper converter) {
        super();
        this.dataSource = dataSource;
        this.sellOfferMapper = sellOfferMapper;
        this.httpClient = httpClient;
        this.sellOfferRequestMapper = sellOfferRequestMapper;
        this.converter = converter;
    }
    
    /**
     * Neither this method nor modifySellOffer is declared by the empty interface, so callers need
     * this concrete type to reach them.
     */
    @org.jetbrains.annotations.NotNull()
    public final Flow createSellOffer(@org.jetbrains.annotations.NotNull()
    java.lang.String token, @org.jetbrains.annotations.NotNull()
    com.sybelix.trading.business.domain.model.selloffer.CreateSellOfferRequest createSellOfferRequest) {
        // A new block is built on every call, so separate calls never share a block or its
        // captured request.
        return FlowKt.flow(new CreateSellOfferFlow(this, token, createSellOfferRequest));
    }
    
    @org.jetbrains.annotations.NotNull()
    public final Flow modifySellOffer(@org.jetbrains.annotations.NotNull()
    java.lang.String token, @org.jetbrains.annotations.NotNull()
    com.sybelix.trading.business.domain.model.selloffer.ModifySellOfferRequest editSellOfferRequest) {
        return FlowKt.flow(new ModifySellOfferFlow(this, token, editSellOfferRequest));
    }
}
