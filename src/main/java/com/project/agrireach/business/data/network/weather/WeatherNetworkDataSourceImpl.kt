/*
 * Implements the weather data source by turning each service call's flow of network states into a
 * flow of domain states. Each method builds a cold flow that collects the service flow and hands
 * every state to a per-type collector. That collector maps Success data with a mapper held by this
 * class and emits into the builder. The service is called inside the builder, so nothing is
 * requested until the result is collected, and each new collection calls it again.
 */
package com.project.agrireach.business.data.network.weather

import com.project.agrireach.business.domain.model.weather.WeatherData
import com.project.agrireach.business.domain.model.weather.WeatherNetworkResponse
import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.business.data.network.weather.FeedbackStateMappingCollector
import com.project.sybelix.business.data.network.weather.WeatherNetworkDataSource
import com.project.sybelix.business.domain.model.feedback.CustomFeedbackResponse
import com.project.sybelix.business.domain.model.feedback.FeedbackItem
import com.project.sybelix.business.domain.model.profilePercent.ProfilePercentageData
import com.project.sybelix.datasource.network.models.feedback.ApprovedFeedbackNetworkResponse
import com.project.sybelix.datasource.network.models.profilePercentage.ProfilePercentageNetworkResponse
import com.project.sybelix.datasource.network.AgriRetrofitService
import com.project.sybelix.datasource.network.mappers.ApprovedFeedbackMapper
import com.project.agrireach.datasource.network.mappers.FeedbackMapper
import com.project.agrireach.datasource.network.mappers.ProfilepercentageMapper
import com.project.sybelix.datasource.network.mappers.WeatherResponseNetworkMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The four mappers are public so that collectors given this instance can reach them, while the
 * Retrofit service stays private.
 */
class WeatherNetworkDataSourceImpl(
    private val agriRetrofitService: AgriRetrofitService,
    val weatherResponseNetworkMapper: WeatherResponseNetworkMapper,
    val profilepercentageMapper: ProfilepercentageMapper,
    val feedbackMapper: FeedbackMapper,
    val approvedFeedbackMapper: ApprovedFeedbackMapper

): WeatherNetworkDataSource {

    /**
     * The service result is cast to a typed flow. Only the Flow part is checked at runtime, and a
     * non-Flow result throws ClassCastException when the returned flow is collected, not when this
     * method is called.
     */
    override suspend fun getWeatherDetails(city: String): Flow<DataState<WeatherData>> = flow {
        (agriRetrofitService.getWeatherDetails(city) as Flow<DataState<WeatherNetworkResponse>>).collect(WeatherDetailsCollector(this, this@WeatherNetworkDataSourceImpl))
    }

    override suspend fun getProfilepercentage(token: String): Flow<DataState<ProfilePercentageData>> = flow {
        (agriRetrofitService.getProfilepercentage(token) as Flow<DataState<ProfilePercentageNetworkResponse>>).collect(ProfilePercentageCollector(this, this@WeatherNetworkDataSourceImpl))
    }

    override suspend fun getallfeedback(token: String): Flow<DataState<CustomFeedbackResponse>> = flow {
        (agriRetrofitService.getallfeedback(token) as Flow<DataState<ApprovedFeedbackNetworkResponse>>).collect(ApprovedFeedbackCollector(this, this@WeatherNetworkDataSourceImpl))
    }

    /**
     * This is the only method whose states are collected as DataState<*>. The mapping to
     * FeedbackItem is left to FeedbackStateMappingCollector, and feedbackMapper is not used
     * directly in this class.
     */
    override suspend fun getlatestfeedback(token: String): Flow<DataState<FeedbackItem>> = flow {
        (agriRetrofitService.getlatestfeedback(token) as Flow<DataState<*>>).collect(FeedbackStateMappingCollector(this, this@WeatherNetworkDataSourceImpl))
    }
}
