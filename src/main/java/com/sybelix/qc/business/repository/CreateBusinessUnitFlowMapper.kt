/*
 * Relays the states of the create call to the downstream collector, rebuilding each Success, Error
 * or LoadingState with the same data, exception or loading flag.
 */
package com.sybelix.qc.business.repository

import app.result22.Error
import app.result22.LoadingState
import app.result22.Success
import app.result22.UiState
import kotlinx.coroutines.flow.FlowCollector

class CreateBusinessUnitFlowMapper(
    private val downstream: FlowCollector<UiState>,
) : FlowCollector<UiState> {
    override suspend fun emit(value: UiState) {
        when (value) {
            is Success -> {
                val result = value.data
                // The data is passed on as is, so downstream must cast it to whatever type the
                // source produced.
                downstream.emit(Success(result))
            }

            is Error -> {
                downstream.emit(Error(value.exception))
            }

            is LoadingState -> {
                downstream.emit(LoadingState(value.isLoading))
            }
        }
    }
}
