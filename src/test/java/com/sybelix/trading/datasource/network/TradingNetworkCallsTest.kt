package com.sybelix.trading.datasource.network

import androidx.paging.PagingSource
import app.result.ErrorParser
import app.result2.Error
import app.result2.LoadingState
import app.result2.Success
import com.google.gson.Gson
import com.sybelix.trading.datasource.network.models.walletTransactionlogs.WalletRecordNetworkData
import com.sybelix.trading.datasource.network.models.walletTransactionlogs.WalletTransactionNetworkResponse
import com.sybelix.trading.datasource.network.pagging.MarketSellOfferPagingSource
import com.sybelix.trading.datasource.network.pagging.WalletTransactionLogsPagingSource
import com.sybelix.trading.datasource.network.models.marketFilter.state.StateListNetworkResponse
import com.sybelix.trading.datasource.network.retrofit.TradingWebServices
import java.lang.reflect.Proxy
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The trading web calls: loading around each call, the server's first message on failure, page keys. */
class TradingNetworkCallsTest {

    /**
     * The parser gets a Retrofit with a Gson converter. The proxied services make no request, so
     * the base URL only has to be one the builder accepts.
     */
    private val parser = ErrorParser(
        Retrofit.Builder().baseUrl("https://example.invalid/")
            .addConverterFactory(GsonConverterFactory.create()).build()
    )

    /** A web service whose every call answers with [answer] (a suspend call returns at once). */
    private fun services(answer: () -> Any): TradingWebServices =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TradingWebServices::class.java)) { _, _, _ ->
            answer()
        } as TradingWebServices

    /**
     * A 400 response with [body] as its JSON error body. It feeds the failure path with or without
     * a message array.
     */
    private fun failed(body: String) =
        Response.error<Any>(400, body.toResponseBody("application/json".toMediaType()))

    /**
     * A failure is expected as an Error wrapping a CancellationException that holds the parsed
     * text. Any other shape throws ClassCastException and fails the test.
     */
    private fun messageOf(value: Any?) = ((value as Error).exception as CancellationException).message

    @Test
    fun successIsWrappedInLoadingOnAndOff() = runBlocking {
        // The same parsed body goes into the expected list, so the Success must carry this
        // response's body.
        val body = Gson().fromJson("""{"data":[]}""", StateListNetworkResponse::class.java)
        val states = TradingRetrofitServiceImpl(services { Response.success(body) }, parser)
            .getStateList("token").toList()
        // Exactly three emissions are expected: loading on, the result, loading off.
        assertEquals(listOf(LoadingState(true), Success(body), LoadingState(false)), states)
    }

    @Test
    fun failureCarriesTheFirstServerMessageOrTheFallback() = runBlocking {
        // The message field is an array. Only its first element, "Trade closed", should reach the
        // Error.
        val withMessage = TradingRetrofitServiceImpl(
            services { failed("""{"message":["Trade closed","x"],"statusCode":400}""") }, parser
        ).getSellerViewDetails("token", "T1").toList()
        // Three emissions again, with the Error between the two loading markers.
        assertEquals(3, withMessage.size)
        assertEquals("Trade closed", messageOf(withMessage[1]))
        assertEquals(LoadingState(false), withMessage[2])

        // The body has no message field at all, so the fallback text is expected.
        val noMessage = TradingRetrofitServiceImpl(services { failed("""{"statusCode":500}""") }, parser)
            .getTradeLeadCurrentWalletBalance("token", "L1").toList()
        assertEquals("Something went wrong", messageOf(noMessage[1]))
    }

    @Test
    fun aThrownCallStillEndsLoading() = runBlocking {
        // The proxy throws from the call itself, so no Response exists for the service to inspect.
        val states = TradingRetrofitServiceImpl(services { throw IllegalStateException("offline") }, parser)
            .getCommodities("token", true).toList()
        assertEquals(LoadingState(true), states.first())
        assertTrue(states[1] is Error)
        // Loading is still switched off after the thrown call becomes an Error.
        assertEquals(LoadingState(false), states.last())
    }

    private fun logsPage(json: String) = Response.success(Gson().fromJson(json, WalletTransactionNetworkResponse::class.java))

    /**
     * Refresh with the given key (null means no key), load size 5 and no placeholders.
     */
    private fun load(source: WalletTransactionLogsPagingSource, key: Int?) = runBlocking {
        source.load(PagingSource.LoadParams.Refresh(key, 5, false))
    }

    @Test
    fun pageKeysFollowThePageAndStopOnAnEmptyPage() {
        // Every call returns one page holding one record, so this source never sees an empty page.
        val full = WalletTransactionLogsPagingSource(
            services { logsPage("""{"data":[{"records":[{"amount":10.0,"type":"+"}]}]}""") }, "token", parser, "B1"
        )
        val page2 = load(full, 2) as PagingSource.LoadResult.Page<Int, WalletRecordNetworkData>
        // The keys step by one around the requested key: key 2 gives prev 1 and next 3.
        assertEquals(1, page2.prevKey)
        assertEquals(3, page2.nextKey)
        val first = load(full, null) as PagingSource.LoadResult.Page<Int, WalletRecordNetworkData>
        // With a null key the load starts at the first page, which has no previous key.
        assertNull(first.prevKey)

        val empty = WalletTransactionLogsPagingSource(
            services { logsPage("""{"data":[{"records":[]}]}""") }, "token", parser, "B1"
        )
        // An empty records list ends paging: nextKey is null even when the requested key is 4.
        assertNull((load(empty, 4) as PagingSource.LoadResult.Page<Int, WalletRecordNetworkData>).nextKey)
    }

    @Test
    fun aFailedPageIsAnErrorWithTheServerMessage() {
        val source = WalletTransactionLogsPagingSource(
            services { failed("""{"message":["No wallet"]}""") }, "token", parser, "B1"
        )
        // A failed response becomes LoadResult.Error rather than a thrown exception, and the error
        // carries the server's first message.
        val result = load(source, 1) as PagingSource.LoadResult.Error
        assertEquals("No wallet", result.throwable.message)
    }

    @Test
    fun marketOfferFiltersReachTheirQueryParameters() {
        // Filled in by the proxy below with the arguments of the last service call.
        var sent: List<Any?> = emptyList()
        // This proxy records the arguments of each call instead of answering with data.
        val ws = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TradingWebServices::class.java)) { _, _, args ->
            sent = args.dropLast(1) // the last argument is the suspend continuation
            // Returning a failure is enough, because only the arguments are checked.
            failed("""{"message":["none"]}""")
        } as TradingWebServices
        // The constructor's leading 2 is expected to come back as the sort argument. The page
        // number comes from the load key instead.
        val source = MarketSellOfferPagingSource(
            2, parser, ws, "token", "C1", "V1", "Punjab", "Ludhiana", "Khanna", "true", "B1"
        )
        // Key 3 is expected at the pageNumber position of the recorded arguments.
        runBlocking { source.load(PagingSource.LoadParams.Refresh(3, 5, false)) }
        // authorization, commodityId, commodityVariantId, pageNumber, state, district, market, sort, isActive, businessId
        assertEquals(listOf("token", "C1", "V1", 3, "Punjab", "Ludhiana", "Khanna", 2, "true", "B1"), sent)
    }
}
