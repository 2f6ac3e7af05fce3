/*
 * Wraps a downstream collector for the add-client call: each UiState from the network flow is
 * rebuilt as the same kind of state, with Error keeping its exception and LoadingState its flag,
 * and a Success payload is converted through the data source's businessUnitClientMapper before
 * being forwarded.
 */
package com.sybelix.qc.business.data.network.buClient

import businessunit.BUAddClientResponse
import com.sybelix.qc.datasource.network.models.buAddClient.response.BUAddClientNetworkResponse
import kotlinx.coroutines.flow.FlowCollector
import app.result22.Error
import app.result22.LoadingState
import app.result22.UiState
import app.result22.Success

/**
 * Maps each network state of the add-client call to its domain state and forwards it downstream.
 */
class BusinessUnitClientCreateCollector(
    private val downstream: FlowCollector<UiState>,
    private val dataSource: BusinessUnitClientNetworkDataSourceImpl
) : FlowCollector<UiState> {
    override suspend fun emit(value: UiState) {
        val businessTypeState = when (value) {
            is Error -> {
                Error(value.exception)
            }
            is LoadingState -> LoadingState(isLoading = value.isLoading)
            is Success -> {
                // The cast throws if a Success carries any other payload type, which ends
                // collection of the flow.
                val buClient = dataSource.businessUnitClientMapper.networkToDomain(value.data as BUAddClientNetworkResponse)
                Success(buClient)
            }
        }
        downstream.emit(businessTypeState)
    }
}
