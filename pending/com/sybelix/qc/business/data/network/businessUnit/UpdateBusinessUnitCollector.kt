package com.sybelix.qc.business.data.network.businessUnit

import business.CreateBusinessResponse
import app.result22.Error
import app.result22.LoadingState
import app.result22.Success
import app.result22.UiState
import com.sybelix.qc.datasource.network.models.createBusinessUnit.response.CreateBusinessUnitNetworkResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mirrors the create collector: an update returns the same network response type and is mapped by
 * the same detail mapper.
 */
internal class UpdateBusinessUnitCollector(
    private val downstream: FlowCollector<UiState<CreateBusinessResponse?>>,
    private val mappers: BusinessUnitNetworkDataSourceImpl,
): FlowCollector<UiState<CreateBusinessUnitNetworkResponse>> {
    override suspend fun emit(value: UiState<CreateBusinessUnitNetworkResponse>) {
        when(value){
            is Error -> downstream.emit(Error(value.exception))
            is LoadingState -> downstream.emit(LoadingState(value.isLoading))
            is Success -> {
                // The mapped result may be null, so downstream carries a nullable
                // CreateBusinessResponse.
                val response = with(mappers.detailMapper) {
                    toBusinessUnitModel(networkResponse = value.data)
                }
                downstream.emit(Success(response))
            }
        }
    }
}
