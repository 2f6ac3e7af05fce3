package com.sybelix.qc.business.repository

import kotlinx.coroutines.flow.FlowCollector
import app.result22.Error
import app.result22.LoadingState
import app.result22.Success
import app.result22.UiState

/**
 * Re-emits each state of the client-list result downstream as a fresh instance of the same state.
 */
class GetAllClientsCollector(
    val downstream: FlowCollector<UiState>
) : FlowCollector<UiState> {
    /**
     * Rebuilds each state before emitting, so downstream gets a new Success, Error or LoadingState
     * carrying the same data, exception or value.
     */
    suspend fun mapAndEmit(d: UiState) {
        when (d) {
            is Success -> downstream.emit(Success(d.data))
            is Error -> downstream.emit(Error(d.exception))
            is LoadingState -> downstream.emit(LoadingState(d.isLoading))
        }
    }

    /**
     * Every incoming state goes through mapAndEmit.
     */
    override suspend fun emit(value: UiState) {
        mapAndEmit(value)
    }
}
