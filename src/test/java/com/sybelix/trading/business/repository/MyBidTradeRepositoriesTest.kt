/*
 * Checks how MyBidRepository and MyTradeRepository pass data-source flows on. Each repository gets
 * a fake for the one source under test and a failing proxy for the other, so a call on the wrong
 * source surfaces as an AssertionError. The tests cover three paths: unwrapping a trade-request
 * check, mapping transaction logs through TradeResponseCollector, and the arguments forwarded for
 * a bid's sent requests.
 */
package com.sybelix.trading.business.repository

import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import com.sybelix.trading.business.data.network.bidDetails.BidDetailsNetworkDataSource
import com.sybelix.trading.business.data.network.myTrades.ShipmentNetworkDataSource
import com.sybelix.trading.business.data.network.myTrades.ShipmentNetworkDataSourceImpl
import com.sybelix.trading.business.data.network.myTrades.TradeResponseCollector
import app.logs.domain.TransactionLogsDomain
import com.sybelix.trading.business.data.network.selloffer.sellofferdetail.TradingNetworkSellOfferDetailDataSource
import com.sybelix.trading.business.data.network.tradeRequest.buy.TradingNetworkBuyerTradeRequestDataSource
import com.sybelix.trading.business.domain.model.tradeRequest.check.CheckTradeRequestResponse
import com.sybelix.trading.business.domain.model.tradeRequest.check.Data
import com.sybelix.trading.datasource.network.models.sellOfferDetails.SellOfferDetailNetworkResponse
import com.sybelix.trading.datasource.network.models.transactionlogs.TransactionLogsResponse
import com.sybelix.trading.datasource.network.models.transactionlogs.TransactionNetworkData
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class MyBidTradeRepositoriesTest {

    /** A data source whose every call fails: the test names the one call it expects. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw AssertionError("unexpected call ${m.name}")
        } as T

    private val failure = RuntimeException("down")

    @Test
    fun checkTradeRequestUnwrapsTheCheckAndPassesLoadingAndErrorsOn() = runBlocking {
        val check = Data(exist = true, message = "already sent")
        val source = object : TradingNetworkSellOfferDetailDataSource {
            // Emits three states: loading, a success wrapping the check in
            // CheckTradeRequestResponse, and an error carrying the shared failure.
            override fun checkTradeRequest(token: String, id: String, businessId: String): Flow<Resource<CheckTradeRequestResponse>> =
                flowOf(LoadingState(true), Success(CheckTradeRequestResponse(check, "ok", "success", 200)), Error(failure))
            override fun getOfferDetails(authToken: String, tradeRequestId: String): Flow<Resource<SellOfferDetailNetworkResponse>> =
                throw AssertionError("unexpected")
        }
        val result = MyBidRepository(unused<BidDetailsNetworkDataSource>(), source).checkTradeRequest("t", "offer", "biz").toList()
        // The success is reduced to its inner Data. The loading and error states keep their
        // values, including the same exception instance.
        assertEquals(listOf(LoadingState(true), Success(check), Error(failure)), result)
    }

    @Test
    fun transactionLogsReachTheScreensAsDomainLogs() = runBlocking {
        // The source maps the response through its collector (kind 0); the repository passes the domain logs on.
        val source = ShipmentNetworkDataSourceImpl(null, null, null, null, null, null, null, null, null, null)
        // The proxy checks both the method name and the forwarded arguments (the token, "biz" and
        // "trade") before returning its flow.
        val shipments = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ShipmentNetworkDataSource::class.java)) { _, m, args ->
            assertEquals("getTransactionLogs", m.name)
            assertEquals(listOf("t", "biz", "trade"), args.toList())
            // The flow builder's own collector is handed to TradeResponseCollector, so whatever
            // the collector emits becomes this flow's output.
            flow<Any?> {
                flowOf(LoadingState(true), Success(TransactionLogsResponse(TransactionNetworkData(emptyList(), null, emptyList()), "ok", "success", 200)))
                    .collect(TradeResponseCollector(this, source, 0))
            }
        } as ShipmentNetworkDataSource
        val result = MyTradeRepository(unused<TradingNetworkBuyerTradeRequestDataSource>(), shipments)
            .getTransactionLogs("t", "biz", "trade").toList()
        // TransactionNetworkData(emptyList(), null, emptyList()) maps to TransactionLogsDomain
        // with the same three values. No loading end appears, because the source emits none.
        assertEquals(listOf(LoadingState(true), Success(TransactionLogsDomain(emptyList(), null, emptyList()))), result)
    }

    @Test
    fun sentRequestsOfABidAskTheSourceForTheBidThenTheBusiness() {
        var asked: List<Any?>? = null
        val bids = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BidDetailsNetworkDataSource::class.java)) { _, m, args ->
            assertEquals("getTradeSentRequest", m.name)
            // Arguments are recorded at call time, so asked stays null if the source is never
            // reached.
            asked = args.toList()
            flowOf(androidx.paging.PagingData.empty<Any>())
        } as BidDetailsNetworkDataSource
        // unused() takes its type from MyBidRepository's second parameter.
        MyBidRepository(bids, unused()).getTradeSentRequestList("t", "bid", "biz")
        // The source passes these on as the trade lead id and the business id of the paged call.
        assertEquals(listOf("t", "bid", "biz", false), asked)
    }
}
