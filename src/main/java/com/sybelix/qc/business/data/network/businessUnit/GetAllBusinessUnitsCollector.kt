/*
 * Turns a business unit list flow into domain results. Error and LoadingState values are
 * re-emitted as new instances. A Success payload is unwrapped and mapped through tertiaryMapper
 * before it goes downstream.
 */
package com.sybelix.qc.business.data.network.businessUnit

import app.result22.Error
import app.result22.LoadingState
import app.result22.Success
import app.result22.UiState
import com.sybelix.common.datasource.network.models.businessUnitList.BusinessUnitListNetworkResponse
import kotlinx.coroutines.flow.FlowCollector

internal class GetAllBusinessUnitsCollector(
    private val downstream: FlowCollector<UiState>,
    private val mappers: BusinessUnitNetworkDataSourceImpl
) : FlowCollector<UiState> {
    override suspend fun emit(value: UiState) {
        when (value) {
            is Error -> downstream.emit(Error(value.exception))
            is LoadingState -> downstream.emit(LoadingState(value.isLoading))
            is Success -> {
                val response = with(mappers.tertiaryMapper) {
                    // The payload must be a BusinessUnitListNetworkResponse, or the cast throws.
                    // Only its inner data list is passed to mapEntities, so anything else in the
                    // response is dropped.
                    mapEntities((value.data as BusinessUnitListNetworkResponse).data)
                }
                downstream.emit(Success(response))
            }
        }
    }

}
