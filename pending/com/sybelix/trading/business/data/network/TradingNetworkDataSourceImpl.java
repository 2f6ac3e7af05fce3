package com.sybelix.trading.business.data.network;

import com.sybelix.common.datasource.network.models.uploadPicture.ImageUploadRequest;
import com.sybelix.trading.business.domain.model.myTrade.buy.payment.AddBuyerBankAccountNetworkRequest;
import com.sybelix.trading.business.domain.model.myTrade.buy.payment.TradeCommodityInvoiceRequest;
import com.sybelix.trading.datasource.network.NetworkMarker;
import com.google.common.reflect.r_2;

import invoice.InvoiceMapper;

import kotlinx.coroutines.flow.SafeFlow;

import app.mapper4.ModelMapper;

import okhttp3.OkHttpClient;

import app.payment.TradeStatusPaymentRequest;

import mapper.ImageUploadMapper;

/**
 * Every public call here is cold: it only builds a suspend block and wraps it in a SafeFlow, so no
 * request is made until the flow is collected, and each collection runs the block again.
 */
public final class TradingNetworkDataSourceImpl implements TradingNetworkDataSource {

    public final OkHttpClient client;

    public final OkHttpClient authClient;

    public final OkHttpClient uploadClient;

    public final OkHttpClient downloadClient;

    public final OkHttpClient mediaClient;

    public final OkHttpClient retrofitService;

    public final NetworkMarker dataSource;
    public final ModelMapper json;
    public final ModelMapper requestMapper;

    public final ModelMapper responseMapper;
    public final ModelMapper errorMapper;

    public final ModelMapper paymentMapper;
    public final ImageUploadMapper cacheProvider;
    public final InvoiceMapper logger;



    public final r_2 typeToken;



    // unusedMapper and spareMapper are accepted but not kept
    public TradingNetworkDataSourceImpl(NetworkMarker dataSource, OkHttpClient client, ModelMapper json, OkHttpClient retrofitService, ModelMapper unusedMapper, ModelMapper spareMapper, ImageUploadMapper cacheProvider, OkHttpClient authClient, ModelMapper requestMapper, ModelMapper responseMapper, OkHttpClient uploadClient, ModelMapper errorMapper, ModelMapper paymentMapper, OkHttpClient downloadClient, OkHttpClient mediaClient, r_2 typeToken, InvoiceMapper logger) {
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
        this.typeToken = typeToken;
        this.logger = logger;
    }

    /**
     * Builds the request lazily; token, request and tradeId are captured as given, and any null is
     * passed on unchecked.
     */
    public final SafeFlow addBuyerBankAccount(String token, AddBuyerBankAccountNetworkRequest request, String tradeId) {
        TradingNetworkDataSourceImpl$addBuyerBankAccount$2 block = new TradingNetworkDataSourceImpl$addBuyerBankAccount$2(this,
                token, request, tradeId, null);
        return new SafeFlow(block);
    }

    /**
     * Nothing is sent until the returned flow is collected.
     */
    public final SafeFlow generateCommodityInvoice(String token, TradeCommodityInvoiceRequest request) {
        TradingNetworkDataSourceImpl$generateCommodityInvoice$2 block = new TradingNetworkDataSourceImpl$generateCommodityInvoice$2(this,
                token, request, null);
        return new SafeFlow(block);
    }

    /**
     * Takes only the token, so the result depends on the caller's session alone.
     */
    public final SafeFlow getCompanyBankDetails(String token) {
        TradingNetworkDataSourceImpl$getSybeLixBankDetails$2 block = new TradingNetworkDataSourceImpl$getSybeLixBankDetails$2(this,
                token, null);
        return new SafeFlow(block);
    }

    public final SafeFlow getTorneToList(String token, String userId) {
        TradingNetworkDataSourceImpl$getTorneToList$2 block = new TradingNetworkDataSourceImpl$getTorneToList$2(this, token, userId,
                null);
        return new SafeFlow(block);
    }

    /**
     * includeAll is passed through to the block unchanged.
     */
    public final SafeFlow getCommodities(String token, boolean includeAll) {
        TradingNetworkDataSourceImpl$getCommodities$2 block = new TradingNetworkDataSourceImpl$getCommodities$2(this, token, includeAll,
                null);
        return new SafeFlow(block);
    }

    public final SafeFlow getCommodityVariant(String token, String commodityId) {
        TradingNetworkDataSourceImpl$getCommodityVariant$2 block = new TradingNetworkDataSourceImpl$getCommodityVariant$2(this,
                token, commodityId, null);
        return new SafeFlow(block);
    }

    public final SafeFlow getCommodityVariantList(String token, String commodityId) {
        TradingNetworkDataSourceImpl$getCommodityVariantList$2 block = new TradingNetworkDataSourceImpl$getCommodityVariantList$2(this,
                token, commodityId, null);
        return new SafeFlow(block);
    }

    public final SafeFlow getDistrictList(String token, String stateId) {
        TradingNetworkDataSourceImpl$getDistrictList$2 block = new TradingNetworkDataSourceImpl$getDistrictList$2(this, token,
                stateId, null);
        return new SafeFlow(block);
    }

    /**
     * page is an int here, so a page is always given; the nine filters are captured in the order
     * the block expects.
     */
    public final SafeFlow getMarketTorneToList(String token, String commodityId, String varietyId, String stateId, String districtId, String marketId, int page, String sortBy, String searchQuery) {
        TradingNetworkDataSourceImpl$getMarketTorneToList$2 block = new TradingNetworkDataSourceImpl$getMarketTorneToList$2(this,
                token, commodityId, varietyId, stateId, districtId, marketId, page, sortBy, searchQuery, null);
        return new SafeFlow(block);
    }

    public final SafeFlow getMarketList(String token, String districtId) {
        TradingNetworkDataSourceImpl$getMarketList$2 block = new TradingNetworkDataSourceImpl$getMarketList$2(this, token, districtId,
                null);
        return new SafeFlow(block);
    }

    /**
     * Same argument order as getMarketTorneToList; a swap of two string filters would compile but
     * send the wrong filter.
     */
    public final SafeFlow getMarketSellOfferList(String token, String commodityId, String varietyId, String stateId, String districtId, String marketId, int page, String sortBy, String searchQuery) {
        TradingNetworkDataSourceImpl$getMarketSellOfferList$2 block = new TradingNetworkDataSourceImpl$getMarketSellOfferList$2(this,
                token, commodityId, varietyId, stateId, districtId, marketId, page, sortBy, searchQuery, null);
        return new SafeFlow(block);
    }

    public final SafeFlow getPackagingType(String token) {
        TradingNetworkDataSourceImpl$getPackagingType$2 block = new TradingNetworkDataSourceImpl$getPackagingType$2(this, token,
                null);
        return new SafeFlow(block);
    }

    public final SafeFlow getStateList(String token) {
        TradingNetworkDataSourceImpl$getStateList$2 block = new TradingNetworkDataSourceImpl$getStateList$2(this, token, null);
        return new SafeFlow(block);
    }

    public final SafeFlow getTradeLeadUnit(String token) {
        TradingNetworkDataSourceImpl$getTradeLeadUnit$2 block = new TradingNetworkDataSourceImpl$getTradeLeadUnit$2(this, token,
                null);
        return new SafeFlow(block);
    }

    /**
     * Verification runs once per collection, so collecting the flow twice sends the request twice.
     */
    public final SafeFlow tradePaymentVerification(String token, TradeStatusPaymentRequest request) {
        TradingNetworkDataSourceImpl$tradePaymentVerification$2 block = new TradingNetworkDataSourceImpl$tradePaymentVerification$2(this,
                token, request, null);
        return new SafeFlow(block);
    }

    /**
     * The upload happens on collection, not on this call.
     */
    public final SafeFlow uploadImageFile(String token, ImageUploadRequest request) {
        TradingNetworkDataSourceImpl$uploadImageFile$2 block = new TradingNetworkDataSourceImpl$uploadImageFile$2(this, token,
                request, null);
        return new SafeFlow(block);
    }

}
