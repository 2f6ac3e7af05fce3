/*
 * Forwards the states of a private file upload to the wrapped collector. Each state is rebuilt
 * with the same loading flag, payload or exception, and arrival order is kept.
 */
package com.sybelix.common.business.repository

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

class UploadPrivateFileResultMapper(
    private val upstream: FlowCollector<ViewState>,
) : FlowCollector<ViewState> {
    override suspend fun emit(value: ViewState) {
        val result = when (value) {
            is LoadingState -> LoadingState(value.isLoading)
            is ResultSuccess -> ResultSuccess(value.data)
            is ResultError -> ResultError(value.exception)
        }
        // Forwarding happens inside emit, so each state reaches upstream before the next one is
        // accepted.
        upstream.emit(result)
    }
}
