package com.project.sybelix.business.data.network.onBoardBusiness

import com.project.sybelix.business.domain.model.updateBusiness.UpdateBusinessResponse
import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.datasource.network.models.updateBusiness.UpdateBusinessNetworkResponse
import kotlinx.coroutines.flow.FlowCollector

class OnBoardUpdateStateCollector(
    private val collector: FlowCollector<DataState<UpdateBusinessResponse?>>,
    private val dataSource: OnBoardNetworkDataSourceImpl,
) : FlowCollector<DataState<UpdateBusinessNetworkResponse?>> {
    /**
     * Error and Loading are rebuilt with their original payload, and only Success data goes
     * through the mapper; a null network response stays null.
     */
    override suspend fun emit(value: DataState<UpdateBusinessNetworkResponse?>) {
        // The when needs no else branch only while DataState has exactly these three subtypes;
        // adding a subtype makes this stop compiling.
        when (value) {
            is DataState.Error -> collector.emit(DataState.Error(value.exception))
            is DataState.Loading -> collector.emit(DataState.Loading(value.loading))
            is DataState.Success -> collector.emit(
                DataState.Success(value.data?.let(dataSource.updateBusinessNetworkMapper::mapFromEntity)),
            )
        }
    }
}
