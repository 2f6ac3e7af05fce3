package com.project.sybelix.business.data.network.weather

import kotlinx.coroutines.flow.Flow

/**
 * Every call takes only the token and returns a flow of DataState rather than a bare result.
 */
interface WeatherNetworkDataSource {

    suspend fun getWeatherDetails(
        token: String
    ) : Flow<DataState<WeatherDetails>>

    suspend fun getallfeedback(
        token: String
    ) : Flow<DataState<AllFeedBackList>>

    suspend fun getlatestfeedback(
        token: String
    ) : Flow<DataState<AllFeedBackList>>

    suspend fun getProfilepercentage(
        token: String
    ) : Flow<DataState<ProfilePercentage>>
}
