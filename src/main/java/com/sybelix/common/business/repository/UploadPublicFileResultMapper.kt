/*
 * Forwards the states of a public file upload to the wrapped collector. Each state is rebuilt with
 * the same loading flag, payload or exception, and arrival order is kept.
 */
package com.sybelix.common.business.repository

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

class UploadPublicFileResultMapper(
    private val upstream: FlowCollector<ViewState>,
) : FlowCollector<ViewState> {
    override suspend fun emit(value: ViewState) {
        val result = when (value) {
            is LoadingState -> LoadingState(value.isLoading)
            is ResultSuccess -> ResultSuccess(value.data)
            is ResultError -> ResultError(value.exception)
        }
        // Upstream receives every state, including errors; failures are not filtered or retried
        // here.
        upstream.emit(result)
    }
}
