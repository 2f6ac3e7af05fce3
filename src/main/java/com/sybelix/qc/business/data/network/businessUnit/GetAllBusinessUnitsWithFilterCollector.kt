/*
 * Turns a filtered business unit list flow into domain results. Error and LoadingState values are
 * re-emitted as new instances. A Success payload is unwrapped and mapped through responseMapper
 * before it goes downstream.
 */
package com.sybelix.qc.business.data.network.businessUnit

import app.result22.Error
import app.result22.LoadingState
import app.result22.Success
import app.result22.UiState
import com.sybelix.qc.datasource.network.models.businessUnitFilter.BusinessUnitFilterListNetworkResponse
import kotlinx.coroutines.flow.FlowCollector

internal class GetAllBusinessUnitsWithFilterCollector(
    private val downstream: FlowCollector<UiState>,
    private val mappers: BusinessUnitNetworkDataSourceImpl,
) : FlowCollector<UiState> {
    override suspend fun emit(value: UiState) {
        when (value) {
            is Error -> downstream.emit(Error(value.exception))
            is LoadingState -> downstream.emit(LoadingState(value.isLoading))
            is Success -> {
                val response = with(mappers.responseMapper) {
                    // The payload must be a BusinessUnitFilterListNetworkResponse, or the cast
                    // throws. Only its inner data list reaches mapEntities, so other response
                    // fields are dropped.
                    mapEntities((value.data as BusinessUnitFilterListNetworkResponse).data)
                }
                downstream.emit(Success(response))
            }
        }
    }
}
