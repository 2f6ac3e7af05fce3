/*
 * Adapts a flow of network-level approved-feedback states into domain states. Each state given to
 * emit is rewrapped and passed on to the downstream collector, and only Success payloads are
 * converted, through the data source's approvedFeedbackMapper.
 */
package com.project.agrireach.business.data.network.weather

import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.business.domain.model.feedback.CustomFeedbackResponse
import com.project.sybelix.datasource.network.models.feedback.ApprovedFeedbackNetworkResponse
import kotlinx.coroutines.flow.FlowCollector

class ApprovedFeedbackCollector(
    private val collector: FlowCollector<DataState<CustomFeedbackResponse>>,
    private val dataSource: WeatherNetworkDataSourceImpl
): FlowCollector<DataState<ApprovedFeedbackNetworkResponse>>
{
    override suspend fun emit(value: DataState<ApprovedFeedbackNetworkResponse>) {
        emitState(value)
    }

    suspend fun emitState(state: DataState<ApprovedFeedbackNetworkResponse>){
        // Error and Loading carry their exception or loading value over unchanged, so downstream
        // sees the same states, in the same order and count, as upstream.
        when(state){
            is DataState.Error -> collector.emit(DataState.Error(state.exception))
            is DataState.Loading -> collector.emit(DataState.Loading(state.loading))
            is DataState.Success -> collector.emit(DataState.Success(
                data = dataSource.approvedFeedbackMapper.mapFromEntity(state.data)))
        }
    }

}
