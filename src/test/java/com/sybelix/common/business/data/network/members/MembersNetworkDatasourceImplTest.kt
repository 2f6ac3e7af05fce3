/*
 * Checks that MembersNetworkDatasourceImpl passes the service's business-unit flow on one state at
 * a time. Each network unit becomes the screen model and errors pass through with their exception.
 * The service is a reflection proxy, so only the data source's own call and mapping are under
 * test.
 */
package com.sybelix.common.business.data.network.members

import app.businessunit3.BusinessUnitListResponse
import app.businessunit3.LocationBUL
import app.result.ResultError
import app.result.ResultSuccess
import com.sybelix.common.datasource.network.CommonRetrofitService
import com.sybelix.common.datasource.network.models.businessUnitList.BusinessUnitListNetworkResponse
import com.sybelix.common.datasource.network.models.businessUnitList.Data
import com.sybelix.common.datasource.network.models.businessUnitList.Location
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class MembersNetworkDatasourceImplTest {

    /**
     * The two timestamp strings and the trailing 0 do not appear in the mapped result, and the
     * location's null second field comes out as an empty string, as the assertion below shows.
     */
    private val unit = Data("b-1", "BU-7", "2024-01-01", "u-1", listOf(Location("12.9", null)), "North yard", "2024-01-02", 0)

    private val service = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CommonRetrofitService::class.java)) { _, method, args ->
        assertEquals("getAllBusinessUnits:token-1,b-1", method.name + ":" + args.orEmpty().joinToString(","))
        flowOf(ResultSuccess(BusinessUnitListNetworkResponse(listOf(unit), "ok", "success", 200)), ResultError(Exception("down")))
    } as CommonRetrofitService

    @Test
    fun businessUnitsReachTheScreensAsUnitsWithTheirLocationsAndErrorsPassOn() = runBlocking {
        val states = MembersNetworkDatasourceImpl(service).getAllBusinessUnits("token-1", "b-1").toList()
        assertEquals(
            ResultSuccess(listOf(BusinessUnitListResponse("b-1", "BU-7", "u-1", listOf(LocationBUL("12.9", "")), "North yard"))),
            states[0]
        )
        assertEquals("down", (states[1] as ResultError).exception.message)
    }
}
