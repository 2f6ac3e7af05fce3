/*
 * Relays view states to the wrapped collector and rebuilds each one with the same flag, payload or
 * exception. A success payload must be a ValidateNewNumberResponse.
 */
package com.sybelix.common.business.repository

import app.model.ValidateNewNumberResponse
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

class ValidateNewNumberResultMapper(
    private val upstream: FlowCollector<ViewState>,
) : FlowCollector<ViewState> {
    override suspend fun emit(value: ViewState) {
        val result = when (value) {
            is LoadingState -> LoadingState(value.isLoading)
            is ResultSuccess -> {
                // Reads the payload as a validation response; the payload itself is passed on unchanged.
                (value.data as ValidateNewNumberResponse).message
                // This line is reached only when the cast above succeeds. Any other payload type,
                // or null, throws out of emit, so no success state is forwarded for it.
                ResultSuccess(value.data)
            }
            is ResultError -> ResultError(value.exception)
        }
        upstream.emit(result)
    }
}
