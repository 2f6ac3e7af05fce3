/*
 * Relays each view state to the wrapped collector. Loading, success and error states are rebuilt
 * as new instances carrying the same field, so downstream never receives the original objects.
 */
package com.sybelix.common.business.repository

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

class UploadFeedbackResultMapper(
    private val upstream: FlowCollector<ViewState>,
) : FlowCollector<ViewState> {
    override suspend fun emit(value: ViewState) {
        // The three branches cover all cases of the when expression. Adding a ViewState subtype
        // requires a branch here.
        val result = when (value) {
            is LoadingState -> LoadingState(value.isLoading)
            is ResultSuccess -> ResultSuccess(value.data)
            is ResultError -> ResultError(value.exception)
        }
        upstream.emit(result)
    }
}
