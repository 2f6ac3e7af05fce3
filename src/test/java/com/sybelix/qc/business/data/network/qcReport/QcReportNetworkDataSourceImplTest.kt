/*
 * Drives QcReportNetworkDataSourceImpl over Retrofit, with an interceptor that answers every
 * request with HTTP 200 and a fixed JSON body, then collects each flow in full. The result-list
 * test checks the loading states around the Success and how report ids, variant data and the
 * optional commodity detail are mapped. The manual-form test checks that the form arrives mapped
 * to ManualQcFormItem as the only emitted state.
 */
package com.sybelix.qc.business.data.network.qcReport

import app.mapper4.ModelMapper
import app.qc2.QcResultListResponse
import app.result.ErrorParser
import app.result22.LoadingState
import app.result22.Success
import com.sybelix.qc.datasource.network.QcRetrofitServiceImpl
import com.sybelix.qc.datasource.network.retrofit.QcWebServices
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import mapper.EntityMapper
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import qc.ManualQcFormItem
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The report source turns the service's network answers into the models the QC screens read. */
@RunWith(RobolectricTestRunner::class)
class QcReportNetworkDataSourceImplTest {

    /**
     * Each call builds a new client stack, so a test only ever sees the body it passed.
     */
    private fun source(body: String): QcReportNetworkDataSourceImpl {
        val client = OkHttpClient.Builder().addInterceptor(Interceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("x")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }).build()
        val retrofit = Retrofit.Builder().baseUrl("https://qc.example.invalid/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
        val service = QcRetrofitServiceImpl(retrofit.create(QcWebServices::class.java), ErrorParser(retrofit))
        return QcReportNetworkDataSourceImpl(service, OkHttpClient(), EntityMapper(), ModelMapper(0), OkHttpClient())
    }

    @Test
    fun resultListArrivesAsReportSummaries() {
        val states = runBlocking {
            // r1 has commodity detail and an AI model flag; r2 has neither, so the test shows how
            // missing fields are mapped.
            source("""{"data":[{"_id":"r1","qcId":"QC-9","status":"done","createdAt":"2026-01-02",
                "commodityData":{"_id":"c1","name":"Wheat"},
                "commodityVariantData":{"_id":"v1","name":"Sharbati","isAIModelAvailable":true},
                "commodityDetail":{"CIDNumber":"CID-4","LOTNumber":"L-2"}},
                {"_id":"r2","qcId":"QC-10","status":"open","createdAt":"2026-01-03",
                "commodityData":{"_id":"c1","name":"Wheat"},
                "commodityVariantData":{"_id":"v2","name":"Lokwan"}}],
                "message":"ok","status":"success","statusCode":200}""")
                .getQcResultList("Bearer t", "biz-1").toList()
        }

        assertEquals(LoadingState(true), states.first())
        assertEquals(LoadingState(false), states.last())
        @Suppress("UNCHECKED_CAST")
        val reports = (states[1] as Success).data as List<QcResultListResponse>
        assertEquals(listOf("QC-9", "QC-10"), reports.map { it.qcId })
        assertEquals("Sharbati", reports[0].commodityVariantData.name)
        // The JSON key commodityDetail is read back as commodityDetailQcReport, with its CIDNumber
        // kept.
        assertEquals("CID-4", reports[0].commodityDetailQcReport!!.CIDNumber)
        // A report without commodity detail keeps it absent.
        assertNull(reports[1].commodityDetailQcReport)
    }

    @Test
    fun manualFormArrivesAsFormItems() {
        val states = runBlocking {
            source("""{"data":[{"isRequired":true,"qcParameterMasterId":"m1","qcParameterName":"Moisture",
                "required_count":false}],"message":"ok","status":"success","statusCode":200}""")
                .getManualQcForm("Bearer t", "form-1").toList()
        }

        // single() requires the Success to be the only state, with no loading states. The
        // snake_case key required_count ends up as requiredCount.
        assertEquals(listOf(ManualQcFormItem(isRequired = true, qcParameterMasterId = "m1",
            qcParameterName = "Moisture", requiredCount = false)), (states.single() as Success).data)
    }
}
