/*
 * Forwards each view state from a flow to the wrapped collector in arrival order, rebuilding
 * error, loading and success states from their single fields.
 */
package com.sybelix.common.business.repository

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

class LogoutResultMapper(val downstream: FlowCollector<ViewState>) :
    FlowCollector<ViewState> {

    /**
     * Forwarding is sequential: each call suspends until downstream.emit has finished with the
     * rebuilt value.
     */
    override suspend fun emit(value: ViewState) = mapAndEmit(value)

    suspend fun mapAndEmit(value: ViewState) {
        when (value) {
            is ResultError -> {
                // The new ResultError is built from the exception alone, so nothing else on the
                // incoming object is carried over.
                downstream.emit(
                    ResultError(
                        exception = value.exception,
                    )
                )
            }
            is LoadingState -> {
                downstream.emit(
                    LoadingState(
                        isLoading = value.isLoading,
                    )
                )
            }
            is ResultSuccess -> {
                downstream.emit(
                    ResultSuccess(
                        data = value.data,
                    )
                )
            }
        }
    }
}
