package com.sybelix.qc.business.repository

import kotlinx.coroutines.flow.FlowCollector
import app.result22.Error
import app.result22.LoadingState
import app.result22.Success
import app.result22.UiState

/**
 * Re-emits each state of the create-client result downstream as a fresh instance of the same state.
 */
class CreateBusinessUnitClientCollector(
    val downstream: FlowCollector<UiState>
) : FlowCollector<UiState> {
    /**
     * Builds a new wrapper for every state rather than forwarding the received object, so
     * downstream never holds the upstream instance. Success keeps data, Error keeps exception.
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
