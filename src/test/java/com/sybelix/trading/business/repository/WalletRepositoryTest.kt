/*
 * Checks WalletRepository, which draws on a WalletDataSource for wallet calls and on a
 * TradingNetworkDataSource for bank and payment calls. Most fakes answer with fixed flows from
 * states(): a loading start, a success and a loading end. The withdrawal fails instead, and the
 * two transaction calls emit a single PagingData. The tests cover forwarding as is, reducing a
 * payment verification to true, and passing pages through by identity.
 */
package com.sybelix.trading.business.repository

import androidx.paging.PagingData
import app.payment.TradeStatusPaymentRequest
import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import com.sybelix.trading.business.data.cache.DataCache
import com.sybelix.trading.business.data.network.TradingNetworkDataSource
import com.sybelix.trading.business.data.network.wallet.WalletDataSource
import com.sybelix.trading.business.domain.model.myTrade.buy.payment.AddBuyerBankAccountNetworkRequest
import com.sybelix.trading.business.domain.model.myTrade.buy.payment.TradeCommodityInvoiceRequest
import com.sybelix.trading.datasource.network.models.walletDetails.WalletAddMoneyRequest
import com.sybelix.trading.datasource.network.models.walletDetails.WalletDetailsRequest
import com.sybelix.trading.datasource.network.models.walletDetails.WithdrawMoneyRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class WalletRepositoryTest {

    private val failure = Exception("Insufficient balance")
    /**
     * Pages are built from fixed lists and kept as fields so that assertSame can compare the exact
     * instances later.
     */
    private val logsPage = PagingData.from(listOf("log-1"))
    private val requestsPage = PagingData.from(listOf("request-1"))
    /**
     * Wraps a value in the three states. Because data is cast to Any, every call here passes a
     * non-null value.
     */
    private fun states(data: Any?): Flow<Resource<Any>> =
        flowOf(LoadingState(true), Success(data as Any), LoadingState(false))

    private val wallet = object : WalletDataSource {
        override fun addMoneyToWallet(token: String, request: WalletAddMoneyRequest) = states("added")
        override fun getWalletDetails(token: String, request: WalletDetailsRequest) = states("details")
        // An Int balance, which the repository must forward without converting it.
        override fun getTradeLeadCurrentWalletBalance(token: String, tradeLeadId: String) = states(250)
        // The network source emits pages of domain items, not Resource states.
        @Suppress("UNCHECKED_CAST")
        override fun getTransactionLogs(token: String, businessId: String) = flowOf(logsPage) as Flow<Resource<Any>>
        // As with the transaction logs, an erased unchecked cast lets a page travel through a flow
        // typed for Resource states.
        @Suppress("UNCHECKED_CAST")
        override fun getWalletTransactionRequest(token: String, businessId: String) = flowOf(requestsPage) as Flow<Resource<Any>>
        // The error sits between loading states and carries the shared failure, so the
        // repository's output can be compared by equality.
        override fun withdrawMoneyFromWallet(token: String, request: WithdrawMoneyRequest): Flow<Resource<Any>> =
            flowOf(LoadingState(true), Error(failure), LoadingState(false))
    }
    private val network = object : FakeTradingNetworkDataSource() {
        override fun addBuyerBankAccount(token: String, request: AddBuyerBankAccountNetworkRequest, businessId: String) = states("bank")
        override fun generateCommodityInvoice(token: String, request: TradeCommodityInvoiceRequest) = states("invoice")
        override fun getSybeLixBankDetails(token: String) = states("sybelix bank")
        override fun tradePaymentVerification(token: String, request: TradeStatusPaymentRequest) = states("verified body")
    }
    /**
     * The cache is an anonymous DataCache with no overrides.
     */
    private val repository = WalletRepository(object : DataCache {}, wallet, network)

    @Test
    fun balanceIsForwardedAndWithdrawalErrorKeepsItsException() = runBlocking {
        assertEquals(listOf(LoadingState(true), Success(250), LoadingState(false)),
            repository.getTradeLeadCurrentWalletBalance("token", "lead-1").toList())
        // The same exception instance comes back inside Error, along with both loading states.
        assertEquals(listOf(LoadingState(true), Error(failure), LoadingState(false)),
            repository.withdrawMoneyFromWallet("token", WithdrawMoneyRequest("bank-1", "business-1", 100L)).toList())
    }

    @Test
    fun paymentVerificationSuccessIsReducedToTrue() = runBlocking {
        // The source's Success("verified body") comes out as Success(true), so the body is dropped
        // and only the success counts.
        assertEquals(listOf(LoadingState(true), Success(true), LoadingState(false)),
            repository.tradePaymentVerification("token", TradeStatusPaymentRequest("trade-1", "ref-1", "bank-1", "business-1", 100.0)).toList())
    }

    @Test
    fun transactionPagesPassThroughForPaging() = runBlocking {
        // single() fails if the flow emits no value or more than one. getWalletTransactionLogs
        // draws from the wallet source's getTransactionLogs, and its page must be the same
        // instance.
        assertSame(logsPage, repository.getWalletTransactionLogs("token", "business-1").single())
        // This page comes from the wallet source's getWalletTransactionRequest.
        assertSame(requestsPage, repository.getWalletTransactionRequest("token", "business-1").single())
    }
}
