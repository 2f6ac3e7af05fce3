/*
 * Provides an open TradingNetworkDataSource whose methods all return emptyFlow(), which completes
 * without emitting anything. Tests subclass it with object expressions and override only the calls
 * they need. Collecting any method left as is yields an empty list rather than a failure.
 */
package com.sybelix.trading.business.repository

import app.payment.TradeStatusPaymentRequest
import app.result2.Resource
import com.sybelix.trading.business.data.network.TradingNetworkDataSource
import com.sybelix.trading.business.domain.model.myTrade.buy.payment.AddBuyerBankAccountNetworkRequest
import com.sybelix.trading.business.domain.model.myTrade.buy.payment.TradeCommodityInvoiceRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/** Test double: every call answers an empty flow unless a test overrides it. */
open class FakeTradingNetworkDataSource : TradingNetworkDataSource {
    /**
     * Every override except getMarketTorneToList is typed Flow<Resource<Any>>, matching the
     * loading and result states the repositories consume.
     */
    override fun addBuyerBankAccount(token: String, request: AddBuyerBankAccountNetworkRequest, businessId: String): Flow<Resource<Any>> = emptyFlow()
    override fun generateCommodityInvoice(token: String, request: TradeCommodityInvoiceRequest): Flow<Resource<Any>> = emptyFlow()
    override fun getSybeLixBankDetails(token: String): Flow<Resource<Any>> = emptyFlow()
    override fun tradePaymentVerification(token: String, request: TradeStatusPaymentRequest): Flow<Resource<Any>> = emptyFlow()
    override fun getCommodities(token: String, isAIModelAvailable: Boolean): Flow<Resource<Any>> = emptyFlow()
    override fun getStateList(token: String): Flow<Resource<Any>> = emptyFlow()
    override fun getDistrictList(token: String, state: String): Flow<Resource<Any>> = emptyFlow()
    override fun getMarketList(token: String, state: String): Flow<Resource<Any>> = emptyFlow()
    override fun getCommodityVariantList(token: String, commodityId: String): Flow<Resource<Any>> = emptyFlow()
    override fun getCommodityVariant(token: String, commodityVariantId: String): Flow<Resource<Any>> = emptyFlow()
    override fun getPackagingType(token: String): Flow<Resource<Any>> = emptyFlow()
    override fun getTradeLeadUnit(token: String): Flow<Resource<Any>> = emptyFlow()
    /**
     * This one is typed Flow<Any>, and the repository tests return PagingData from it rather than
     * Resource states.
     */
    override fun getMarketTorneToList(token: String, commodityId: String, commodityVariantname: String, state: String,
        district: String, market: String, sort: Int, isActive: String, businessId: String): Flow<Any> = emptyFlow()
}
