package com.project.sybelix.business.data.network.onBoardBusiness

import com.project.sybelix.business.domain.model.createBusiness.CreateBusinessResponse
import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.datasource.network.models.createBusiness.CreateBusinessNetworkResponse
import kotlinx.coroutines.flow.FlowCollector

class OnBoardBusinessStateCollector(
    private val collector: FlowCollector<DataState<CreateBusinessResponse?>>,
    private val dataSource: OnBoardNetworkDataSourceImpl,
) : FlowCollector<DataState<CreateBusinessNetworkResponse?>> {
    /**
     * Error and Loading are rebuilt with their original payload, and only Success data goes
     * through the mapper; a null network response stays null.
     */
    override suspend fun emit(value: DataState<CreateBusinessNetworkResponse?>) {
        // The when needs no else branch only while DataState has exactly these three subtypes;
        // adding a subtype makes this stop compiling.
        when (value) {
            is DataState.Error -> collector.emit(DataState.Error(value.exception))
            is DataState.Loading -> collector.emit(DataState.Loading(value.loading))
            is DataState.Success -> collector.emit(
                DataState.Success(value.data?.let(dataSource.createBusinessNetworkMapper::mapFromEntity)),
            )
        }
    }
}
