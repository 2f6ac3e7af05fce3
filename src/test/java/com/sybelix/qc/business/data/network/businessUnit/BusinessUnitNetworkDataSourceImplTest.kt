/*
 * Runs BusinessUnitNetworkDataSourceImpl over a real Retrofit stack. An OkHttp interceptor records
 * every request and answers with HTTP 200 and a fixed JSON body, so the service implementation,
 * Gson parsing and mappers all run. getAllBusinessUnits is checked for how units with and without
 * locations are mapped and for the status it queries. createBusinessUnit is checked for the JSON
 * it sends and the created unit it returns. Each flow is collected in full, and states[1] is read
 * as the Success.
 */
package com.sybelix.qc.business.data.network.businessUnit

import app.businessunit2.BusinessUnitListResponse
import app.businessunit2.LocationBUL
import app.model.request.Address
import app.model.request.CreateBusinessUnitRequest
import app.model.request.Location
import app.result.ErrorParser
import app.result22.LoadingState
import app.result22.Success
import com.sybelix.qc.datasource.network.QcRetrofitServiceImpl
import com.sybelix.qc.datasource.network.retrofit.QcWebServices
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

/** The business unit source: the units a business picks from, and a new unit sent to the service. */
@RunWith(RobolectricTestRunner::class)
class BusinessUnitNetworkDataSourceImplTest {

    /**
     * Filled by the interceptor; single() later requires that exactly one HTTP call was made.
     */
    private val requests = mutableListOf<Request>()

    private fun source(body: String): BusinessUnitNetworkDataSourceImpl {
        // The interceptor builds its own response and never calls chain.proceed, so nothing is
        // sent to the base URL.
        val client = OkHttpClient.Builder().addInterceptor(Interceptor { chain ->
            requests += chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("x")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }).build()
        val retrofit = Retrofit.Builder().baseUrl("https://qc.example.invalid/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
        val service = QcRetrofitServiceImpl(retrofit.create(QcWebServices::class.java), ErrorParser(retrofit))
        // The OkHttpClient passed last has no interceptor, so any call made through it would not
        // be recorded.
        return BusinessUnitNetworkDataSourceImpl(app.mapper.EntityMapper(3), app.mapper.EntityMapper(3),
            app.mapper3.EntityMapper(26), app.mapper3.EntityMapper(26), app.mapper3.EntityMapper(26), service, OkHttpClient())
    }

    @Test
    fun unitsOfTheBusinessArriveWithTheirLocations() {
        val states = runBlocking {
            // u1 has a unit code and one location; u2 has neither, so the test shows how a missing
            // location array is mapped.
            source("""{"data":[{"_id":"u1","businessId":"b1","businessUnitCode":"WH-1","name":"Warehouse",
                "createdAt":"x","updatedAt":"x","location":[{"lat":"28.6","long":"77.2"}]},
                {"_id":"u2","businessId":"b1","name":"Yard","createdAt":"x","updatedAt":"x"}],
                "message":"ok","status":"success","statusCode":200}""").getAllBusinessUnits("Bearer t", "b1").toList()
        }

        assertEquals(LoadingState(true), states.first())
        @Suppress("UNCHECKED_CAST")
        val units = (states[1] as Success).data as List<BusinessUnitListResponse>
        assertEquals(listOf("Warehouse", "Yard"), units.map { it.name })
        assertEquals(listOf(LocationBUL("28.6", "77.2")), units[0].locationBUL)
        // A unit without a location still offers one, empty.
        assertEquals(listOf(LocationBUL("", "")), units[1].locationBUL)
        // Only active units, by name.
        assertTrue(requests.single().url.query!!.contains("status=Active"))
    }

    @Test
    fun newUnitIsSentWithItsCodeAndLocationsAndComesBackAsCreated() {
        // Address fields are named. The remaining arguments are the business id, the unit code,
        // the locations and the unit name, in that order.
        val request = CreateBusinessUnitRequest(
            Address(area = "Sector 5", city = "Noida", label = "Main", landmark = "Near gate", line1 = "Plot 7",
                pincode = 201301, state = "UP", district = "Gautam Buddh Nagar"),
            "b1", "WH-9", listOf(Location("28.5", "77.3")), "North yard"
        )
        val states = runBlocking {
            source("""{"data":{"_id":"u9","businessId":"b1","name":"North yard","createdAt":"x","updatedAt":"x",
                "address":{"addressLine1":"Plot 7","addressLine2":"Sector 5","city":"Noida","label":"Main",
                "landmark":"Near gate","pincode":201301,"state":"UP","district":"Gautam Buddh Nagar"},"location":[{"lat":"28.5","long":"77.3"}]},
                "message":"ok","status":"success","statusCode":201}""").createBusinessUnit("Bearer t", request).toList()
        }

        // Writes the recorded request body into an okio Buffer and reads it back as UTF-8, so the
        // JSON that was sent can be checked.
        val sent = Buffer().also { requests.single().body!!.writeTo(it) }.readUtf8()
        // The sent JSON is the assertion message, so a failure shows the whole body.
        assertTrue(sent, sent.contains("\"businessUnitCode\":\"WH-9\""))
        assertTrue(sent, sent.contains("\"lat\":\"28.5\""))
        // The id and name are read from the response body's data, not copied from the request.
        val created = (states[1] as Success).data as app.business.CreateBusinessResponse
        assertEquals("u9", created._id)
        assertEquals("North yard", created.name)
    }
}
