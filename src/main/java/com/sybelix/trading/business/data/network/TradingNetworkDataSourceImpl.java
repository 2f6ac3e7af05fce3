/*
 * Implements the trading network calls as cold Kotlin flows. Each public method wraps FlowKt.flow
 * around a lambda that, on every collection, builds a new per-call flow object and runs it with
 * the collector and continuation. That object holds this source and the call's arguments. Nothing
 * runs until a returned flow is collected, and collecting it again builds and runs a fresh object.
 * Because the per-call objects receive this, they share the client, mappers, marker and
 * OkHttpClient instances in the public final fields, which the constructor sets once.
 */
package com.sybelix.trading.business.data.network;

import com.sybelix.common.datasource.network.models.uploadPicture.ImageUploadRequest;
import com.sybelix.trading.business.domain.model.myTrade.buy.payment.AddBuyerBankAccountNetworkRequest;
import com.sybelix.trading.business.domain.model.myTrade.buy.payment.TradeCommodityInvoiceRequest;
import com.sybelix.trading.datasource.network.NetworkMarker;
import com.sybelix.common.datasource.network.mappers.CommonNetworkMappers;

import invoice.InvoiceMapper;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

import app.mapper4.ModelMapper;

import okhttp3.OkHttpClient;

import app.payment.TradeStatusPaymentRequest;

import mapper.ImageUploadMapper;

public final class TradingNetworkDataSourceImpl implements TradingNetworkDataSource {

    public final QcParamsMapper client;

    public final app.mapper4.ModelMapper authClient;

    public final OkHttpClient uploadClient;

    public final MarketListMapper downloadClient;

    public final CommodityVariantListMapper mediaClient;

    public final OkHttpClient retrofitService;

    public final NetworkMarker dataSource;
    public final ModelMapper json;
    public final ModelMapper requestMapper;

    public final ModelMapper responseMapper;
    public final ModelMapper errorMapper;

    public final ModelMapper paymentMapper;
    public final ImageUploadMapper cacheProvider;
    public final InvoiceMapper logger;



    public final CommonNetworkMappers commonMappers;

    // Item mappers of the market buy bid and sell offer pages.
    public final MarketTorneToListMapper marketTorneToTransform;

    public final MarketSellOfferListMapper marketSellOfferTransform;



    // unusedMapper and spareMapper are accepted but not kept
    public TradingNetworkDataSourceImpl(NetworkMarker dataSource, QcParamsMapper client, ModelMapper json, OkHttpClient retrofitService, ModelMapper unusedMapper, ModelMapper spareMapper, ImageUploadMapper cacheProvider, app.mapper4.ModelMapper authClient, ModelMapper requestMapper, ModelMapper responseMapper, OkHttpClient uploadClient, ModelMapper errorMapper, ModelMapper paymentMapper, MarketListMapper downloadClient, CommodityVariantListMapper mediaClient, CommonNetworkMappers commonMappers, InvoiceMapper logger) {
        this.dataSource = dataSource;
        this.client = client;
        this.json = json;
        this.retrofitService = retrofitService;
        this.cacheProvider = cacheProvider;
        this.authClient = authClient;
        this.requestMapper = requestMapper;
        this.responseMapper = responseMapper;
        this.uploadClient = uploadClient;
        this.errorMapper = errorMapper;
        this.paymentMapper = paymentMapper;
        this.downloadClient = downloadClient;
        this.mediaClient = mediaClient;
        this.commonMappers = commonMappers;
        // Both transforms receive this while logger is still unassigned, so their constructors can
        // rely only on fields set above this line.
        this.marketTorneToTransform = new MarketTorneToListMapper(this);
        this.marketSellOfferTransform = new MarketSellOfferListMapper(this);
        this.logger = logger;
    }

    public final Flow addBuyerBankAccount(String token, AddBuyerBankAccountNetworkRequest request, String tradeId) {
        // A new AddBuyerBankAccountFlow is made for each collection, so any state it keeps during
        // one request is never shared between two collectors of the same returned flow.
        return FlowKt.flow((collector, continuation) ->
                new AddBuyerBankAccountFlow(this, token, request, tradeId).invoke((FlowCollector) collector, continuation));
    }

    /**
     * Returns a raw Flow, so the compiler does not check the element type against the interface's
     * Flow of Resource.
     */
    public final Flow generateCommodityInvoice(String token, TradeCommodityInvoiceRequest request) {
        return FlowKt.flow((collector, continuation) ->
                new GenerateCommodityInvoiceFlow(this, token, request).invoke((FlowCollector) collector, continuation));
    }

    /**
     * Takes only the token, so two collections with the same token hand SybeLixBankDetailsFlow
     * identical input.
     */
    public final Flow getSybeLixBankDetails(String token) {
        return FlowKt.flow((collector, continuation) ->
                new SybeLixBankDetailsFlow(this, token).invoke((FlowCollector) collector, continuation));
    }

    /**
     * Not declared on TradingNetworkDataSource, so reaching billing details needs a
     * TradingNetworkDataSourceImpl reference.
     */
    public final Flow getBillingDetails(String token, String businessId) {
        return FlowKt.flow((collector, continuation) ->
                new BillingDetailsFlow(this, token, businessId).invoke((FlowCollector) collector, continuation));
    }

    /**
     * userId is the sole filter handed to TorneToListFlow.
     */
    public final Flow getTorneToList(String token, String userId) {
        return FlowKt.flow((collector, continuation) ->
                new TorneToListFlow(this, token, userId).invoke((FlowCollector) collector, continuation));
    }

    public final Flow getCommodities(String token, boolean includeAll) {
        return FlowKt.flow((collector, continuation) ->
                new CommoditiesFlow(this, token, includeAll).invoke((FlowCollector) collector, continuation));
    }

    /**
     * getCommodityVariant and getCommodityVariantList take the same two strings but build
     * different flow objects; calling the wrong one still compiles.
     */
    public final Flow getCommodityVariant(String token, String commodityId) {
        return FlowKt.flow((collector, continuation) ->
                new CommodityVariantFlow(this, token, commodityId).invoke((FlowCollector) collector, continuation));
    }

    public final Flow getCommodityVariantList(String token, String commodityId) {
        return FlowKt.flow((collector, continuation) ->
                new CommodityVariantListFlow(this, token, commodityId).invoke((FlowCollector) collector, continuation));
    }

    /**
     * stateId is forwarded without checks, so a null stateId reaches DistrictListFlow as null.
     */
    public final Flow getDistrictList(String token, String stateId) {
        return FlowKt.flow((collector, continuation) ->
                new DistrictListFlow(this, token, stateId).invoke((FlowCollector) collector, continuation));
    }

    /**
     * page is a primitive int and cannot be null. The seven filter strings after token are
     * forwarded in declaration order, so this order must match MarketTorneToListFlow's
     * constructor.
     */
    public final Flow getMarketTorneToList(String token, String commodityId, String varietyId, String stateId, String districtId, String marketId, int page, String sortBy, String searchQuery) {
        return FlowKt.flow((collector, continuation) ->
                new MarketTorneToListFlow(this, token, commodityId, varietyId, stateId, districtId, marketId, page, sortBy, searchQuery).invoke((FlowCollector) collector, continuation));
    }

    /**
     * Takes a districtId, one level below the stateId used by getDistrictList.
     */
    public final Flow getMarketList(String token, String districtId) {
        return FlowKt.flow((collector, continuation) ->
                new MarketListFlow(this, token, districtId).invoke((FlowCollector) collector, continuation));
    }

    /**
     * Same argument order as getMarketTorneToList; a swap of two string filters would compile but
     * send the wrong filter.
     */
    public final Flow getMarketSellOfferList(String token, String commodityId, String varietyId, String stateId, String districtId, String marketId, int page, String sortBy, String searchQuery) {
        return FlowKt.flow((collector, continuation) ->
                new MarketSellOfferListFlow(this, token, commodityId, varietyId, stateId, districtId, marketId, page, sortBy, searchQuery).invoke((FlowCollector) collector, continuation));
    }

    /**
     * Like getStateList and getTradeLeadUnit, this takes only the token, so every collection of it
     * gets the same input.
     */
    public final Flow getPackagingType(String token) {
        return FlowKt.flow((collector, continuation) ->
                new PackagingTypeFlow(this, token).invoke((FlowCollector) collector, continuation));
    }

    public final Flow getStateList(String token) {
        return FlowKt.flow((collector, continuation) ->
                new StateListFlow(this, token).invoke((FlowCollector) collector, continuation));
    }

    public final Flow getTradeLeadUnit(String token) {
        return FlowKt.flow((collector, continuation) ->
                new TradeLeadUnitFlow(this, token).invoke((FlowCollector) collector, continuation));
    }

    /**
     * The request is captured by reference and given to TradePaymentVerificationFlow only when the
     * flow is collected. Changes made to the request object between this call and collection are
     * therefore what the flow sees.
     */
    public final Flow tradePaymentVerification(String token, TradeStatusPaymentRequest request) {
        return FlowKt.flow((collector, continuation) ->
                new TradePaymentVerificationFlow(this, token, request).invoke((FlowCollector) collector, continuation));
    }

    /**
     * Not on the interface; the upload request is captured the same way, read at collection rather
     * than at call time.
     */
    public final Flow uploadImageFile(String token, ImageUploadRequest request) {
        return FlowKt.flow((collector, continuation) ->
                new UploadImageFileFlow(this, token, request).invoke((FlowCollector) collector, continuation));
    }

}
