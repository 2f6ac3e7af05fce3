/*
 * Passes each view state through to the wrapped collector as a fresh instance. Error keeps its
 * exception, loading keeps its flag, and success keeps its data without narrowing its type.
 */
package com.sybelix.common.business.repository

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

class SubscriptionCountResultMapper(val downstream: FlowCollector<ViewState>) :
    FlowCollector<ViewState> {

    /**
     * Because emit suspends on mapAndEmit, an exception thrown downstream surfaces to the upstream
     * emitter.
     */
    override suspend fun emit(value: ViewState) = mapAndEmit(value)

    suspend fun mapAndEmit(value: ViewState) {
        when (value) {
            is ResultError -> {
                // Rebuilding keeps only the exception field from the incoming error state.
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
