package com.project.agrireach.business.data.network.weather

import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.datasource.network.AgriRetrofitService
import com.project.sybelix.datasource.network.mappers.ApprovedFeedbackMapper
import com.project.agrireach.datasource.network.mappers.FeedbackMapper
import com.project.agrireach.datasource.network.mappers.ProfilepercentageMapper
import com.project.sybelix.datasource.network.mappers.WeatherResponseNetworkMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Each call returns a cold flow. Nothing is requested until the result is collected, and each
 * collection makes a new service call.
 */
class WeatherNetworkDataSourceImpl(
    private val agriRetrofitService: AgriRetrofitService,
    val weatherResponseNetworkMapper: WeatherResponseNetworkMapper,
    val profilepercentageMapper: ProfilepercentageMapper,
    val feedbackMapper: FeedbackMapper,
    val approvedFeedbackMapper: ApprovedFeedbackMapper

): WeatherNetworkDataSource {

    /**
     * The service emits DataState values for the raw weather response. They are re-emitted here as
     * DataState<Any>, and only Success data goes through the mapper.
     */
    override suspend fun getWeatherDetails(city: String): Flow<DataState<Any>> = flow {
        // Passing this data source gives the collector access to the public mapper properties.
        // Making those mappers private would break the collectors.
        agriRetrofitService.getWeatherDetails(city).collect(WeatherDetailsCollector(this, this@WeatherNetworkDataSourceImpl))
    }

    override suspend fun getProfilepercentage(token: String): Flow<DataState<Any>> = flow {
        agriRetrofitService.getProfilepercentage(token).collect(ProfilePercentageCollector(this, this@WeatherNetworkDataSourceImpl))
    }

    override suspend fun getallfeedback(token: String): Flow<DataState<Any>> = flow {
        agriRetrofitService.getallfeedback(token).collect(ApprovedFeedbackCollector(this, this@WeatherNetworkDataSourceImpl))
    }

    override suspend fun getlatestfeedback(token: String): Flow<DataState<Any>> = flow {
        // Latest feedback is forwarded through FeedbackStateMappingCollector, not
        // ApprovedFeedbackCollector, so each endpoint keeps its own mapping.
        agriRetrofitService.getlatestfeedback(token).collect(FeedbackStateMappingCollector(this, this@WeatherNetworkDataSourceImpl))
    }
}
