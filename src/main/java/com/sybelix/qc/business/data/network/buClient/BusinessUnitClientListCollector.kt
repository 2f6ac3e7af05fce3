/*
 * Wraps a downstream collector for the client list call, passing Error and LoadingState through as
 * fresh states of the same kind and converting a Success payload with the data source's
 * clientListMapper before forwarding.
 */
package com.sybelix.qc.business.data.network.buClient

import client.ClientListResponse
import com.sybelix.qc.datasource.network.models.buGetClientList.GetClientListNetworkResponse
import kotlinx.coroutines.flow.FlowCollector
import app.result22.Error
import app.result22.LoadingState
import app.result22.UiState
import app.result22.Success

/**
 * Maps each network state of the client list call to its domain state and forwards it downstream.
 */
class BusinessUnitClientListCollector(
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
                // Only the response's data field is mapped, so the rest of
                // GetClientListNetworkResponse never reaches downstream; any other payload type
                // makes the cast throw.
                val clientList = dataSource.clientListMapper.networkToDomain((value.data as GetClientListNetworkResponse).data)
                Success(clientList)
            }
        }
        downstream.emit(businessTypeState)
    }
}
