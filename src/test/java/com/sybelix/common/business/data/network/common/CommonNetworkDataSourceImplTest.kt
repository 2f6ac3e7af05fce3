/*
 * Builds the common data sources over a dynamic-proxy CommonRetrofitService that records each call
 * and replies with a loading state followed by a success or an error, then collects the mapped
 * flows. The recorded calls show that the method name and every argument reach the service
 * unchanged. The collected states show how each reply becomes an app model or a boolean. source()
 * wires CommonNetworkDataSourceImpl with the real mappers.
 */
package com.sybelix.common.business.data.network.common

import app.mapper2.EntityMapper
import app.model.country.CountryData
import app.model.country.CountryListResponse
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import com.sybelix.common.datasource.network.mappers.CommonNetworkMappers
import com.sybelix.common.business.data.network.countryList.CountryListNetworkDataSourceImpl
import com.sybelix.common.datasource.network.CommonRetrofitService
import com.sybelix.common.datasource.network.models.commodities.ReferralData
import com.sybelix.common.datasource.network.models.commodities.ReferralNetworkResponse
import com.sybelix.common.datasource.network.models.generateOtp.GetCountryData
import com.sybelix.common.datasource.network.models.generateOtp.GetCountryListResponse
import com.sybelix.common.datasource.network.models.notification.NotificationData
import com.sybelix.common.datasource.network.models.notification.NotificationDataResponse
import com.sybelix.common.datasource.network.models.notification.NotificationListResponse
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import mapper.FileUploadMapper
import notification.NotificationDataModel
import notification.NotificationModel
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

/** Common's data sources as the screens receive them: the service's replies mapped to app models. */
class CommonNetworkDataSourceImplTest {

    /**
     * Holds one entry per service call, the method name followed by its arguments. The list is
     * shared by every source built in the same test.
     */
    private val calls = mutableListOf<List<Any?>>()

    private fun service(reply: Any?) = Proxy.newProxyInstance(
        CommonRetrofitService::class.java.classLoader, arrayOf(CommonRetrofitService::class.java)
    ) { _, method, args ->
        calls.add(listOf(method.name) + (args?.toList() ?: emptyList()))
        // Every method answers the same way whatever its name: LoadingState(true), then
        // ResultSuccess(reply), or ResultError when the reply is an Exception.
        flowOf(LoadingState(true), if (reply is Exception) ResultError(reply) else ResultSuccess(reply))
    } as CommonRetrofitService

    /**
     * The mapper arguments are positional, so their order must match the constructor's parameters.
     */
    private fun source(reply: Any?) = CommonNetworkDataSourceImpl(
        service(reply), FileUploadMapper(), CommonNetworkMappers, CommonNetworkMappers, EntityMapper(),
        EntityMapper(), CommonNetworkMappers, EntityMapper(), EntityMapper(), CommonNetworkMappers, EntityMapper()
    )

    @Test
    fun theNotificationListArrivesAsAppModelsWithItsFilters() = runBlocking {
        val reply = NotificationListResponse(
            data = listOf(
                NotificationDataResponse("2024-01-02", null, "n1", false, true, NotificationData("Body", "Title"), null, "u1")
            ),
            message = "ok", status = "success", statusCode = 200
        )
        // The -1 and the null filter are passed as given, and the assertion below shows the source
        // forwards them without substitution.
        val states = source(reply).getNotificationList("tok", -1, "b1", null, "createdAt").toList()

        assertEquals(listOf("getNotificationList", "tok", -1, "b1", null, "createdAt"), calls.single())
        // The loading state passes through unchanged, and only the response's data list survives.
        // Each entry becomes a NotificationDataModel with its id moved to the front and
        // NotificationData mapped to NotificationModel, while message, status and statusCode are
        // dropped.
        assertEquals(
            listOf(
                LoadingState(true),
                ResultSuccess(listOf(NotificationDataModel("n1", "2024-01-02", null, false, true, NotificationModel("Body", "Title"), null, "u1")))
            ),
            states
        )
    }

    @Test
    fun aReferralCheckCarriesTheVerifiedFlagAndAFailureItsException() = runBlocking {
        // The flag inside ReferralData becomes the whole success payload.
        val verified = source(ReferralNetworkResponse(ReferralData(true), "ok", "success", 200))
            .validateReferralCode("tok", "CODE").toList()
        assertEquals(ResultSuccess(true), verified.last())
        // calls.single() holds because this is the only source built so far in this test.
        assertEquals(listOf("validateReferralCode", "tok", "CODE"), calls.single())

        val down = Exception("down")
        // The second source's call adds a further entry to calls, so no single() check follows.
        // The error carries the same exception instance.
        assertEquals(ResultError(down), source(down).validateReferralCode("tok", "CODE").toList().last())
    }

    @Test
    fun theCountryListKeepsItsOrderAndFields() = runBlocking {
        val reply = GetCountryListResponse(
            data = listOf(GetCountryData("India", "+91", "IN", "in.png", "/in.png"), GetCountryData("Nepal", "+977", "NP", null, null)),
            message = "ok", status = "success", statusCode = 200
        )
        // The country source takes just the service and an EntityMapper.
        val states = CountryListNetworkDataSourceImpl(service(reply), EntityMapper()).getCountryList().toList()

        // Unlike the notification list, the country list keeps its whole envelope. Status, message
        // and code are reordered into CountryListResponse, and the null image fields stay null.
        assertEquals(
            ResultSuccess(
                CountryListResponse(
                    "success", "ok", 200,
                    listOf(CountryData("India", "+91", "IN", "in.png", "/in.png"), CountryData("Nepal", "+977", "NP", null, null))
                )
            ),
            states.last()
        )
    }
}
