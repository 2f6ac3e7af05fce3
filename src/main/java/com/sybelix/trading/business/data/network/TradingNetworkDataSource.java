/*
 * Declares the trading network calls as Kotlin flows, each taking the session token plus that
 * call's request or filter values. Every method returns a Flow of Resource results except
 * getMarketTorneToList, whose Flow carries plain objects. The methods share no state through this
 * type and need no call order; each one stands alone.
 */
package com.sybelix.trading.business.data.network;

import app.payment.TradeStatusPaymentRequest;
import app.result2.Resource;
import com.sybelix.trading.business.domain.model.myTrade.buy.payment.AddBuyerBankAccountNetworkRequest;
import com.sybelix.trading.business.domain.model.myTrade.buy.payment.TradeCommodityInvoiceRequest;
import kotlinx.coroutines.flow.Flow;

/**
 * Trading calls the repositories make through this type; the rest live on the implementation.
 */
public interface TradingNetworkDataSource
{
    Flow<Resource<Object>> addBuyerBankAccount(String token, AddBuyerBankAccountNetworkRequest request, String businessId);

    Flow<Resource<Object>> generateCommodityInvoice(String token, TradeCommodityInvoiceRequest request);

    Flow<Resource<Object>> getSybeLixBankDetails(String token);

    Flow<Resource<Object>> tradePaymentVerification(String token, TradeStatusPaymentRequest request);

    Flow<Resource<Object>> getCommodities(String token, boolean isAIModelAvailable);

    Flow<Resource<Object>> getStateList(String token);

    Flow<Resource<Object>> getDistrictList(String token, String state);

    Flow<Resource<Object>> getMarketList(String token, String state);

    Flow<Resource<Object>> getCommodityVariantList(String token, String commodityId);

    /**
     * getCommodityVariant takes one variant id, while getCommodityVariantList takes the parent
     * commodity id; both are plain strings, so a mix-up still compiles.
     */
    Flow<Resource<Object>> getCommodityVariant(String token, String commodityVariantId);

    Flow<Resource<Object>> getPackagingType(String token);

    Flow<Resource<Object>> getTradeLeadUnit(String token);

    /**
     * sort is the only numeric filter; the eight string filters share one type, so the compiler
     * cannot catch a change in their order.
     */
    Flow<Object> getMarketTorneToList(String token, String commodityId, String commodityVariantname, String state, String district, String market, int sort, String isActive, String businessId);
}
