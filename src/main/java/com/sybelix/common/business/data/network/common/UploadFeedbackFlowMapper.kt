/*
 * Forwards feedback upload results to the upstream collector without changing their content:
 * errors, loading flags and success payloads are each rewrapped in a new object of the same kind.
 */
package com.sybelix.common.business.data.network.common

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

class UploadFeedbackFlowMapper constructor(
    private val upstream: FlowCollector<ViewState>,
) : FlowCollector<ViewState> {

    override suspend fun emit(value: ViewState) {
        mapUploadFeedback(value)
    }

    private suspend fun mapUploadFeedback(value: ViewState) {
        when (value) {
            is ResultError -> {
                upstream.emit(ResultError(value.exception))
            }

            is LoadingState -> {
                upstream.emit(LoadingState(value.isLoading))
            }

            is ResultSuccess -> {
                // No conversion is applied, so the payload passes through with the type the source
                // produced.
                upstream.emit(ResultSuccess(value.data))
            }
        }
    }
}
