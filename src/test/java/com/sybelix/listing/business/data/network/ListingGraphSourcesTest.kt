/*
 * Three tests run real data source and repository code over a ListingRetrofitServiceImpl. Its web
 * service is a dynamic proxy that records each call and returns one fixed Retrofit response. Each
 * test checks the recorded method name and arguments. It also checks the whole list of emitted
 * states: loading true, one success with the mapped value, then loading false.
 */
package com.sybelix.listing.business.data.network

import app.rfq.model.AllRfqData
import app.result.ErrorParser
import com.sybelix.listing.business.data.network.allRfq.AllRfqDataSourceImpl
import com.sybelix.listing.business.data.network.cancelledRFQ.CancelledRFQNetworkDataSourceImpl
import com.sybelix.listing.business.repository.AllRfqRepository
import com.sybelix.listing.business.repository.CancelledRfqRepository
import com.sybelix.listing.datasource.network.ListingRetrofitServiceImpl
import com.sybelix.listing.datasource.network.models.filter.FilterPriceData
import com.sybelix.listing.datasource.network.models.filter.RfqFilterDataNetworkResponse
import com.sybelix.listing.datasource.network.models.rfq.allrfq.AllRfqNetworkData
import com.sybelix.listing.datasource.network.models.rfq.allrfq.AllRfqNetworkResponse
import com.sybelix.listing.datasource.network.retrofit.ListingWebServices
import com.sybelix.listing.datasource.network.models.filter.LocationName.LocationData
import com.sybelix.listing.datasource.network.models.filter.LocationName.LocationResponse
import filter.RfqFilterData
import location.LocationDataModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import mapper.AllRfqMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response
import retrofit2.Retrofit
import state.LoadingState
import state.SuccessState
import java.lang.reflect.Proxy

/**
 * The home screen's latest buy leads and the cancelled RFQ filter come through the graph's listing
 * sources: buy leads as AllRfqData rows (missing texts empty), the filter as the price band, the
 * location picker's cities as id and name.
 */
class ListingGraphSourcesTest {

    /**
     * Shared by the proxy and the assertions. JUnit creates a new instance for each test, so the
     * list starts empty every time.
     */
    private val sent = ArrayList<Any?>()

    private fun service(answer: Any) = ListingRetrofitServiceImpl(
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ListingWebServices::class.java)) { _, m, args ->
            sent += m.name; sent.addAll(args.dropLast(1))
            // The same answer is returned whichever method is called.
            answer
        } as ListingWebServices,
        ErrorParser(Retrofit.Builder().baseUrl("http://localhost/").build())
    )

    @Test
    fun homeBuyLeadsArriveAsRows() = runBlocking {
        // Of the two nulls, the first stays null in AllRfqData and the second arrives as "".
        val lead = AllRfqNetworkData("r1", "Need wheat", "Wheat", "2400", null, null, "2026-12-01")
        val source = AllRfqDataSourceImpl(service(Response.success(AllRfqNetworkResponse(listOf(lead), "ok", "success", 200))), AllRfqMapper())

        val states = AllRfqRepository(source).getAllRfq("tok").toList()

        // The lead count 5 goes out as a string after the token; the caller passes only the token.
        assertEquals(listOf("getAllRfq", "tok", "5"), sent)
        assertEquals(listOf(LoadingState(true),
            SuccessState(listOf(AllRfqData("r1", "Need wheat", "Wheat", "2400", null, "", "2026-12-01"))),
            LoadingState(false)), states)
    }

    @Test
    fun cancelledRfqFilterAsksForCancelledAndGivesThePriceBand() = runBlocking {
        val reply = RfqFilterDataNetworkResponse(FilterPriceData(9000.0), "ok", "success", 200)
        val source = CancelledRFQNetworkDataSourceImpl(service(Response.success(reply)), app.mapper.EntityMapper(1), app.mapper.EntityMapper(1))

        @Suppress("UNCHECKED_CAST")
        val states = (CancelledRfqRepository(source).getRfqFilterData("b1", "tok", "wheat") as Flow<Any?>).toList()

        // Worked order: the caller passes "b1", "tok", "wheat", but the token goes out first. The
        // status "Cancelled" is added by the source after the business id and search text.
        assertEquals(listOf("getRfqFilterData", "tok", "b1", "wheat", "Cancelled"), sent)
        // Only the price 9000.0 from FilterPriceData carries into RfqFilterData.
        assertEquals(listOf(LoadingState(true), SuccessState(RfqFilterData(9000.0)), LoadingState(false)), states)
    }

    @Test
    fun cityListReachesThePickerAsIdAndName() = runBlocking {
        // The second city has a null name, which must arrive as "".
        val reply = LocationResponse(LocationResponse.Data(mutableListOf(LocationData("c1", "Indore"), LocationData("c2", null))), "ok", "success", 200)
        val source = ListingNetworkDataSourceImpl(service(Response.success(reply)), mappers.FilterMapper(), errors.ErrorMapper(),
            mappers.CountryMapper(), dispatchers.DispatcherProvider(), prefs.Preferences())

        @Suppress("UNCHECKED_CAST")
        val states = (source.getCityList("tok") as Flow<Any?>).toList()

        assertEquals(listOf("getCityList", "tok"), sent)
        // The ids pass through unchanged, and the null name becomes "".
        assertEquals(listOf(LoadingState(true), SuccessState(listOf(LocationDataModel("c1", "Indore"), LocationDataModel("c2", ""))),
            LoadingState(false)), states)
    }
}
