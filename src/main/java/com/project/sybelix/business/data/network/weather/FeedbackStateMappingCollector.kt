/*
 * Adapts an untyped DataState flow to a collector of FeedbackItem states: upstream calls emit,
 * which hands off to emitMapped, which rebuilds each matched state with the downstream's type and
 * converts success data through the data source's feedbackMapper.
 */
package com.project.sybelix.business.data.network.weather

import com.project.agrireach.business.domain.state.DataState
import com.project.agrireach.business.data.network.weather.WeatherNetworkDataSourceImpl
import com.project.sybelix.business.domain.model.feedback.FeedbackItem
import com.project.sybelix.datasource.network.models.feedback.FeedbackNetworkResponse
import kotlinx.coroutines.flow.FlowCollector

// Passes each state on downstream, mapping a successful feedback response to its domain model.
class FeedbackStateMappingCollector(
    val downstream: FlowCollector<DataState<FeedbackItem>>,
    val dataSource: WeatherNetworkDataSourceImpl
): FlowCollector<DataState<*>> {
    /**
     * Upstream collection enters here; all the work happens in emitMapped.
     */
    override suspend fun emit(value: DataState<*>){
        emitMapped(value)
    }
    suspend fun emitMapped(dataState: DataState<*>) {
        when(dataState){
            is DataState.Success ->{
                // Success data must be a FeedbackNetworkResponse; any other payload makes the cast
                // throw ClassCastException out of emit.
                downstream.emit(
                    DataState.Success(
                        dataSource.feedbackMapper.mapFromEntity(dataState.data as FeedbackNetworkResponse)
                    )
                )
            }
            is DataState.Error  -> {
                // The exception is re-wrapped so the state carries the downstream's type
                // parameter.
                downstream.emit(
                    DataState.Error(
                        dataState.exception
                    )
                )
            }

            is DataState.Loading ->{
                downstream.emit(DataState.Loading(dataState.loading))
            }
        }
    }

}
