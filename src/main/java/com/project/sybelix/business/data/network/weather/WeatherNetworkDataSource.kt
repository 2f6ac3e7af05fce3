/*
 * Declares four network calls that take only a token and return DataState flows: weather details,
 * all feedback as a CustomFeedbackResponse, the latest single FeedbackItem, and profile percentage
 * data. Each is suspend and returns a Flow, so callers must collect it from a coroutine.
 */
package com.project.sybelix.business.data.network.weather

import com.project.agrireach.business.domain.model.weather.WeatherData
import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.business.domain.model.feedback.CustomFeedbackResponse
import com.project.sybelix.business.domain.model.feedback.FeedbackItem
import com.project.sybelix.business.domain.model.profilePercent.ProfilePercentageData
import kotlinx.coroutines.flow.Flow

interface WeatherNetworkDataSource {

    suspend fun getWeatherDetails(
        token: String
    ) : Flow<DataState<WeatherData>>

    suspend fun getallfeedback(
        token: String
    ) : Flow<DataState<CustomFeedbackResponse>>

    suspend fun getlatestfeedback(
        token: String
    ) : Flow<DataState<FeedbackItem>>

    suspend fun getProfilepercentage(
        token: String
    ) : Flow<DataState<ProfilePercentageData>>
}
