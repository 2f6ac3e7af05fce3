/*
 * Adapts an update-business-unit flow for its downstream collector. Error and LoadingState values
 * are re-emitted as new instances. A Success payload is parsed with the same
 * CreateBusinessUnitNetworkResponse type and detailMapper conversion that creation uses.
 */
package com.sybelix.qc.business.data.network.businessUnit

import app.mapper.EntityMapper.Companion.toBusinessUnitModel
import app.result22.Error
import app.result22.LoadingState
import app.result22.Success
import app.result22.UiState
import com.sybelix.qc.datasource.network.models.createBusinessUnit.response.CreateBusinessUnitNetworkResponse
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateBusinessUnitCollector(
    private val downstream: FlowCollector<UiState>,
    private val mappers: BusinessUnitNetworkDataSourceImpl,
): FlowCollector<UiState> {
    override suspend fun emit(value: UiState) {
        when(value){
            is Error -> downstream.emit(Error(value.exception))
            is LoadingState -> downstream.emit(LoadingState(value.isLoading))
            is Success -> {
                val response = with(mappers.detailMapper) {
                    // A payload of any other type makes the cast throw ClassCastException.
                    // detailMapper is brought into scope as the receiver that the
                    // toBusinessUnitModel call is resolved against.
                    toBusinessUnitModel(entity = value.data as CreateBusinessUnitNetworkResponse)
                }
                downstream.emit(Success(response))
            }
        }
    }
}
