/*
 * Adapts a create-business-unit flow for its downstream collector. Error and LoadingState values
 * are re-emitted as new instances carrying the same exception or flag. A Success payload must be a
 * CreateBusinessUnitNetworkResponse, and it is turned into a business unit model before being
 * emitted.
 */
package com.sybelix.qc.business.data.network.businessUnit

import app.mapper.EntityMapper.Companion.toBusinessUnitModel
import app.result22.Error
import app.result22.LoadingState
import app.result22.Success
import app.result22.UiState
import com.sybelix.qc.datasource.network.models.createBusinessUnit.response.CreateBusinessUnitNetworkResponse
import kotlinx.coroutines.flow.FlowCollector

internal class CreateBusinessUnitCollector(
    private val downstream: FlowCollector<UiState>,
    private val mappers: BusinessUnitNetworkDataSourceImpl,
) : FlowCollector<UiState> {
    override suspend fun emit(value: UiState) {
        when (value) {
            is Error -> downstream.emit(Error(value.exception))
            is LoadingState -> downstream.emit(LoadingState(value.isLoading))
            is Success -> {
                val response = with(mappers.detailMapper) {
                   // The cast throws ClassCastException if a Success carries any other payload
                   // type. with(mappers.detailMapper) makes that mapper the implicit receiver for
                   // the toBusinessUnitModel call.
                   toBusinessUnitModel(entity = value.data as CreateBusinessUnitNetworkResponse)
                }
                downstream.emit(Success(response))
            }
        }
    }
}
