/*
 * Forwards a status-update flow downstream, re-wrapping errors and loading states, and reduces
 * every success to Success(true).
 */
package com.sybelix.qc.business.data.network.businessUnit

import app.result22.Error
import app.result22.LoadingState
import app.result22.Success
import app.result22.UiState
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateBusinessUnitStatusCollector(
    private val downstream: FlowCollector<UiState>
): FlowCollector<UiState> {
    override suspend fun emit(value: UiState) {
        when(value){
            is Error -> downstream.emit(Error(value.exception))
            is LoadingState -> downstream.emit(LoadingState(value.isLoading))
            is Success -> {
                // The response body is discarded, so the caller only learns that the status change
                // succeeded.
                downstream.emit(Success(true))
            }
        }
    }
}
