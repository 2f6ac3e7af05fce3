/*
 * Tests QCImageUploadNetworkDataSourceImpl.getCIDList through Retrofit, with an OkHttp interceptor
 * that answers every call with a chosen status code and JSON body. A 200 answer must become a
 * loading state, a Success with the CID strings, then loading done. A 400 answer must become an
 * Error whose message comes from the server's message array through ErrorParser.
 */
package com.sybelix.qc.business.data.network.qcImageUpload

import app.mapper4.ModelMapper
import app.result.ErrorParser
import app.result22.Error
import app.result22.LoadingState
import app.result22.Success
import com.sybelix.qc.datasource.network.QcRetrofitServiceImpl
import com.sybelix.qc.datasource.network.retrofit.QcWebServices
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import mapper.CidMapper
import mapper.EntityMapper
import mapper.ImageUploadMapper
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The image upload source hands the SLCM screen the CID numbers it can pick from. */
@RunWith(RobolectricTestRunner::class)
class QCImageUploadNetworkDataSourceImplTest {

    /**
     * code lets one helper serve both the accepted and the refused case; the body is always sent
     * as JSON.
     */
    private fun source(code: Int, body: String): QCImageUploadNetworkDataSourceImpl {
        val client = OkHttpClient.Builder().addInterceptor(Interceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("x")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }).build()
        val retrofit = Retrofit.Builder().baseUrl("https://qc.example.invalid/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
        val service = QcRetrofitServiceImpl(retrofit.create(QcWebServices::class.java), ErrorParser(retrofit))
        return QCImageUploadNetworkDataSourceImpl(service, CidMapper(), OkHttpClient(), EntityMapper(),
            ModelMapper(0), ImageUploadMapper, OkHttpClient())
    }

    @Test
    fun cidListOffersTheCidNumbersOfTheUnit() {
        val states = runBlocking {
            // Two numbers with a null entry between them, in the data array shape the service
            // returns.
            source(200, """{"data":[{"cidno":"CID-1"},{"cidno":null},{"cidno":"CID-2"}],
                "message":"ok","status":"success","statusCode":200}""").getCIDList("Bearer t", "unit-7").toList()
        }

        assertEquals(LoadingState(true), states.first())
        // An entry without a number cannot be chosen and is left out.
        assertEquals(listOf("CID-1", "CID-2"), (states[1] as Success).data)
        assertEquals(LoadingState(false), states.last())
    }

    @Test
    fun refusedCidListPassesTheServerMessageOn() {
        val states = runBlocking {
            // The 400 status makes the call fail, and the message array carries the text the Error
            // must hold.
            source(400, """{"message":["CID not found"]}""").getCIDList("t", "u").toList()
        }

        // The Error is read at index 1, after one earlier state, and its message is the array's
        // only string.
        assertEquals("CID not found", (states[1] as Error).exception.message)
    }
}
