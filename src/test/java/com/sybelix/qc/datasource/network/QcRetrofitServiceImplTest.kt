/*
 * Runs QcRetrofitServiceImpl over a real Retrofit and Gson stack whose OkHttp client never opens a
 * connection. An interceptor records each request and either answers with a chosen status code and
 * JSON body or throws a chosen IOException. Tests collect the whole state flow and check three
 * things: the order of loading, result and error states; the error message taken from the body;
 * and the path, header, method and body of the request that was sent.
 */
package com.sybelix.qc.datasource.network

import app.result.ErrorParser
import app.result22.Error
import app.result22.LoadingState
import app.result22.Success
import app.result22.UiState
import com.sybelix.qc.datasource.network.models.slcm.cidList.CidListNetworkResponse
import com.sybelix.qc.datasource.network.retrofit.QcWebServices
import java.io.IOException
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** How the QC service calls turn a web-service exchange into loading, result and error states. */
@RunWith(RobolectricTestRunner::class)
class QcRetrofitServiceImplTest {

    /**
     * Every request the interceptor saw. It starts empty in each test instance, and single()
     * checks that a call made exactly one request.
     */
    private val requests = mutableListOf<Request>()

    private fun service(code: Int = 200, body: String = "{}", fail: IOException? = null): QcRetrofitServiceImpl {
        val client = OkHttpClient.Builder().addInterceptor(Interceptor { chain ->
            requests += chain.request()
            // Throwing here fails the call the way a broken exchange would, before any response
            // exists.
            if (fail != null) throw fail
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("x")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }).build()
        // The base URL is only parsed. The interceptor answers without calling proceed, so no
        // socket is opened.
        val retrofit = Retrofit.Builder().baseUrl("https://qc.example.invalid/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
        return QcRetrofitServiceImpl(retrofit.create(QcWebServices::class.java), ErrorParser(retrofit))
    }

    /**
     * Collects the flow to completion on the test thread, so every state ends up in the returned
     * list, including a trailing LoadingState(false).
     */
    private fun run(flow: kotlinx.coroutines.flow.Flow<UiState>) = runBlocking { flow.toList() }

    @Test
    fun cidListLoadsThenCarriesTheBodyThenEndsLoading() {
        val states = run(service(body = """{"data":[],"message":"ok","status":"success","statusCode":200}""")
            .getCIDList("Bearer t", "unit-7"))

        // On success the order is: loading turned on, the parsed body, then loading turned off.
        assertEquals(3, states.size)
        assertEquals(LoadingState(true), states[0])
        assertEquals("success", ((states[1] as Success).data as CidListNetworkResponse).status)
        assertEquals(LoadingState(false), states[2])
        // The business unit goes in the path, the token in the Authorization header.
        assertTrue(requests.single().url.encodedPath.endsWith("/cidrecord/unit-7"))
        assertEquals("Bearer t", requests.single().header("Authorization"))
    }

    @Test
    fun serverErrorShowsOnlyItsFirstMessageOrTheGenericText() {
        val states = run(service(code = 400, body = """{"message":["CID not found","other"]}""").getCIDList("t", "u"))
        // When message is an array, only its first entry is shown. Here "CID not found" is kept
        // and "other" is dropped.
        assertEquals("CID not found", (states[1] as Error).exception.message)
        assertEquals(LoadingState(false), states.last())

        // With no message field at all, the error falls back to the fixed generic text checked
        // below.
        val bare = run(service(code = 500, body = """{"statusCode":500}""").getCIDList("t", "u"))
        assertEquals("Something went wrong", (bare[1] as Error).exception.message)
    }

    @Test
    fun failedExchangeEndsLoadingThenReportsTheError() {
        val states = run(service(fail = IOException("reset")).getCIDDetails("t", "cid-1"))
        // On a thrown exchange, loading ends before the Error arrives. The IOException's own text
        // "reset" is replaced by the generic message.
        assertEquals(listOf(LoadingState(true), LoadingState(false)), states.take(2))
        assertEquals("Something went wrong", (states[2] as Error).exception.message)
    }

    @Test
    fun deletingABusinessUnitSendsTheDeletedFlagAndReportsTrue() {
        // An empty body still yields Success(true) as the second state, so that result does not
        // come from parsing the response.
        val states = run(service(body = "").deleteBusinessUnit("t", "unit-9"))

        assertEquals(Success(true), states[1])
        val request = requests.single()
        assertEquals("DELETE", request.method)
        assertTrue(request.url.encodedPath.endsWith("/business_unit/unit-9"))
        // Writes the request body into an okio Buffer to read back the exact JSON the service
        // sent.
        val sent = Buffer().also { request.body!!.writeTo(it) }.readUtf8()
        assertEquals("""{"isDeleted":true}""", sent)
    }
}
