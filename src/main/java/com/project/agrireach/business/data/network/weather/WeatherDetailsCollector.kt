/*
 * Converts a flow of weather network-response states into WeatherData states for a downstream
 * collector. Success data goes through the data source's weatherResponseNetworkMapper, while Error
 * and Loading are re-created with the same exception or loading value.
 */
package com.project.agrireach.business.data.network.weather

import com.project.agrireach.business.domain.model.weather.WeatherData
import com.project.agrireach.business.domain.model.weather.WeatherNetworkResponse
import com.project.agrireach.business.domain.state.DataState
import kotlinx.coroutines.flow.FlowCollector

class WeatherDetailsCollector(
    private val collector: FlowCollector<DataState<WeatherData>>,
    private val dataSource: WeatherNetworkDataSourceImpl
): FlowCollector<DataState<WeatherNetworkResponse>>
{
    override suspend fun emit(value: DataState<WeatherNetworkResponse>) {
        emitState(value)
    }
    suspend fun emitState(state: DataState<WeatherNetworkResponse>){
        // Each incoming state yields exactly one downstream emit, in the same order.
        when(state){
            is DataState.Error -> collector.emit(DataState.Error(state.exception))
            is DataState.Loading -> collector.emit(DataState.Loading(state.loading))
            is DataState.Success -> collector.emit(DataState.Success(
                data = dataSource.weatherResponseNetworkMapper.mapFromEntity(state.data)))
        }
    }

}
