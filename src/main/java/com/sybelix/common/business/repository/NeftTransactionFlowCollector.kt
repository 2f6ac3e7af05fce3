/*
 * Passes each ViewState through to the wrapped downstream collector, recreating error, loading and
 * success events around their original exception, flag and payload.
 */
package com.sybelix.common.business.repository

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

class NeftTransactionFlowCollector(
private val downstream: FlowCollector<ViewState>
) : FlowCollector<ViewState> {

private suspend fun forwardEvent(event: ViewState) {
    // A ViewState type outside these three branches is silently dropped.
    when (event) {
        is ResultError -> {
            downstream.emit(ResultError((event.exception)))
        }
        is LoadingState -> {
            downstream.emit(LoadingState(event.isLoading))
        }
        is ResultSuccess -> {
            downstream.emit(ResultSuccess((event.data)))
        }
    }
}

    /**
     * Each call returns only after the downstream emit has finished.
     */
    override suspend fun emit(value: ViewState) {
        forwardEvent(value)
    }

}
