/*
 * Sits between a state flow and a downstream collector, re-creating each error, loading or success
 * state with the same payload and passing it on in order.
 */
package com.sybelix.qc.business.repository

import app.result22.Error
import app.result22.LoadingState
import app.result22.Success
import app.result22.UiState
import kotlinx.coroutines.flow.FlowCollector

class BusinessQcInspectionCollector(
    private val downstream: FlowCollector<UiState>
) : FlowCollector<UiState> {
    override suspend fun emit(value: UiState) {
        return mapAndEmit(value)
    }

    suspend fun mapAndEmit(state: UiState) {
        // States fitting none of the three branches are not forwarded.
        when (state) {
            is Error -> downstream.emit(Error(state.exception))
            is LoadingState -> downstream.emit(LoadingState(state.isLoading))
            is Success -> downstream.emit(Success(state.data))
        }
    }
}
