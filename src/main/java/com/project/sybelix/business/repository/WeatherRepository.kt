/*
 * Provides weather, feedback and profile-percentage lookups as flows of DataState by wrapping
 * calls to a network data source. Each method returns a cold flow, so the data source is called
 * only when that flow is collected. Its states are then collected with a forwarder that holds the
 * new flow's collector, which sends the output to whoever collects the result.
 */
package com.project.sybelix.business.repository

import com.project.sybelix.business.data.network.weather.WeatherNetworkDataSource
import com.project.agrireach.business.domain.state.DataState
import com.project.agrireach.business.domain.model.weather.WeatherData
import com.project.sybelix.business.domain.model.feedback.CustomFeedbackResponse
import com.project.sybelix.business.domain.model.feedback.FeedbackItem
import com.project.sybelix.business.domain.model.profilePercent.ProfilePercentageData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class WeatherRepository(private val weatherNetworkDataSource: WeatherNetworkDataSource) {
    suspend fun getWeatherDetails(city:String): Flow<DataState<WeatherData>> = flow {

        val states = weatherNetworkDataSource.getWeatherDetails(city)

        // Because collection happens inside the builder, every emission stays in the collecting
        // coroutine, as flow requires.
        states.collect(WeatherDetailsStateForwarder(this))
    }

    /**
     * The token is passed through unchanged, and each collection of the returned flow makes a
     * separate data source call.
     */
    suspend fun getallfeedback(token: String) :Flow<DataState<CustomFeedbackResponse>> = flow{
        val states = weatherNetworkDataSource.getallfeedback(token)

        states.collect(AllFeedbackStateForwarder(this))
    }
    suspend fun getlatestfeedback(token: String) : Flow<DataState<FeedbackItem>> = flow{
        val states = weatherNetworkDataSource.getlatestfeedback(token)

        states.collect(LatestFeedbackStateForwarder(this))
    }

    suspend fun getProfilepercentage(token: String) : Flow<DataState<ProfilePercentageData>> = flow{
        val states = weatherNetworkDataSource.getProfilepercentage(token)

        states.collect(ProfilePercentageStateForwarder(this))
    }


}
