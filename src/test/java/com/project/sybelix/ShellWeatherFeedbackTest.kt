/*
 * Checks the weather network source and WeatherRepository against a proxy service that answers
 * every call with a fixed flow of states. WeatherResponseNetworkMapper is tested on its own for
 * which fields of the nested response it keeps. getWeatherDetails is tested for passing every
 * state through in order and mapping only successes. getlatestfeedback is tested for turning a
 * feedback network record into the repository's item.
 */
package com.project.sybelix

import com.project.agrireach.business.data.network.weather.WeatherNetworkDataSourceImpl
import com.project.agrireach.business.domain.model.weather.WeatherNetworkResponse
import com.project.agrireach.business.domain.state.DataState
import com.project.agrireach.datasource.network.mappers.FeedbackMapper
import com.project.agrireach.datasource.network.mappers.ProfilepercentageMapper
import com.project.sybelix.business.domain.model.weather.Current
import com.project.sybelix.business.domain.model.weather.Location
import com.project.sybelix.business.domain.model.weather.WeatherCondition
import com.project.sybelix.business.repository.WeatherRepository
import com.project.sybelix.datasource.network.AgriRetrofitService
import com.project.sybelix.datasource.network.mappers.ApprovedFeedbackMapper
import com.project.sybelix.datasource.network.mappers.WeatherResponseNetworkMapper
import com.project.sybelix.datasource.network.models.feedback.FeedbackNetworkData
import com.project.sybelix.datasource.network.models.feedback.FeedbackNetworkResponse
import com.project.sybelix.datasource.network.models.feedback.FeedbacksData
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ShellWeatherFeedbackTest {

    /**
     * Only the condition text and icon, the location name and local time, and the temperature 31.5
     * are asserted. The other values only fill the constructors.
     */
    private val weather = WeatherNetworkResponse(
        Location("Pune", "MH", "IN", 18.5, 73.8, "Asia/Kolkata", 0L, "2024-03-05 14:30"),
        Current(0L, "", 31.5, 88.7, 1, WeatherCondition("Sunny", "//cdn/sun.png", 1000),
            0.0, 0.0, 0, "N", 0.0, 0.0, 0.0, 0.0, 40, 0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0)
    )

    /** A service whose every call answers with the given states. */
    private fun service(vararg states: DataState<Any?>): AgriRetrofitService =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AgriRetrofitService::class.java)) { _, _, _ ->
            flowOf(*states)
        } as AgriRetrofitService

    /**
     * The constructor needs all four mappers, though each test exercises only one path.
     */
    private fun source(service: AgriRetrofitService) = WeatherNetworkDataSourceImpl(
        service, WeatherResponseNetworkMapper(), ProfilepercentageMapper(), FeedbackMapper(), ApprovedFeedbackMapper()
    )

    @Test
    fun weatherMapperKeepsIconConditionPlaceTemperatureAndLocalTime() {
        // The mapper reads from both halves of the response: icon and condition text from the
        // current condition, place and local time from the location.
        val data = WeatherResponseNetworkMapper().mapFromEntity(weather)
        assertEquals("//cdn/sun.png", data.iconUrl)
        assertEquals("Sunny", data.condition)
        assertEquals("Pune", data.location)
        assertEquals(31.5, data.temperatureC!!, 0.0)
        assertEquals("2024-03-05 14:30", data.date)
    }

    @Test
    fun weatherStatesPassInOrderAndOnlySuccessIsMapped() = runBlocking {
        val error = IllegalStateException("down")
        // Four states go in: the success carries the raw response and the error carries a specific
        // exception.
        val states = source(service(DataState.Loading(true), DataState.Success(weather), DataState.Error(error), DataState.Loading(false)))
            .getWeatherDetails("Pune").toList()
        // No state is dropped or merged.
        assertEquals(4, states.size)
        assertEquals(true, (states[0] as DataState.Loading).loading)
        // Only the success is mapped, so its data now has a flat location field.
        assertEquals("Pune", (states[1] as DataState.Success).data.location)
        // The error carries the same exception instance that went in.
        assertSame(error, (states[2] as DataState.Error).exception)
        assertEquals(false, (states[3] as DataState.Loading).loading)
    }

    @Test
    fun repositoryRelaysLatestFeedbackMappedFromTheNetworkRecord() = runBlocking {
        // A single feedback record with review text and a reviewer name; its other fields are not
        // checked.
        val record = FeedbackNetworkData("f1", "4", "Good buyers", null, true, false, "2024-01-05T10:00:00.000Z", "Asha", null)
        val response = FeedbackNetworkResponse("success", "ok", 200, FeedbacksData(listOf(record), true))
        // The proxy answers the feedback call with one success holding the response.
        val states = WeatherRepository(source(service(DataState.Success(response)))).getlatestfeedback("token").toList()
        val item = (states.single() as DataState.Success).data
        // The submitted flag comes from the response's wrapper, not from the record.
        assertEquals(true, item.reviewSubmitted)
        assertEquals("Good buyers", item.feedbacks.single().review)
        assertEquals("Asha", item.feedbacks.single().userName)
    }
}
