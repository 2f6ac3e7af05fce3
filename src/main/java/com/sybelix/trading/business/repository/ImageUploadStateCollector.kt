/*
 * Passes each ViewState on to a downstream collector, rebuilding ResultError, LoadingState and
 * ResultSuccess as new instances from the incoming exception, loading flag or data.
 */
package com.sybelix.trading.business.repository

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

class ImageUploadStateCollector(
    private val downstream: FlowCollector<ViewState>
) : FlowCollector<ViewState> {
    override suspend fun emit(value: ViewState) {
        // This when is the returned expression, so it must cover every ViewState case.
        return when (value) {
            is ResultError -> {
                downstream.emit(ResultError(value.exception))
            }
            is LoadingState -> {
                downstream.emit(LoadingState(value.isLoading))
            }
            is ResultSuccess -> {
                downstream.emit(ResultSuccess(value.data))
            }
        }
    }
}
