/*
 * Forwards profile-percentage states from the network layer to a downstream collector as domain
 * states. The response body is mapped with the data source's profilepercentageMapper only when the
 * state is Success.
 */
package com.project.agrireach.business.data.network.weather

import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.business.domain.model.profilePercent.ProfilePercentageData
import com.project.sybelix.datasource.network.models.profilePercentage.ProfilePercentageNetworkResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * The data source is held only to reach its public mapper. The downstream collector is whatever
 * the caller passes in, such as a flow builder's collector.
 */
class ProfilePercentageCollector(
    private val collector: FlowCollector<DataState<ProfilePercentageData>>,
    private val dataSource: WeatherNetworkDataSourceImpl
): FlowCollector<DataState<ProfilePercentageNetworkResponse>>
{
    override suspend fun emit(value: DataState<ProfilePercentageNetworkResponse>) {
        emitState(value)
    }

    /**
     * emit only delegates here, so a caller can also push a single state straight in without going
     * through a flow.
     */
    suspend fun emitState(state: DataState<ProfilePercentageNetworkResponse>){
        when(state){
            is DataState.Error -> collector.emit(DataState.Error(state.exception))
            is DataState.Loading -> collector.emit(DataState.Loading(state.loading))
            is DataState.Success -> collector.emit(DataState.Success(
                data = dataSource.profilepercentageMapper.mapFromEntity(state.data)))
        }
    }

}
