/*
 * Relays view states to the wrapped collector and rebuilds each one with the same flag, payload or
 * exception. A success payload must be an OtpVerifyResponse.
 */
package com.sybelix.common.business.repository

import app.model.OtpVerifyResponse
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

class UpdateNumberResultMapper(
    private val upstream: FlowCollector<ViewState>,
) : FlowCollector<ViewState> {
    override suspend fun emit(value: ViewState) {
        val result = when (value) {
            is LoadingState -> LoadingState(value.isLoading)
            is ResultSuccess -> {
                // Reads the payload as a verify response; the payload itself is passed on unchanged.
                (value.data as OtpVerifyResponse).accessToken
                // This line is reached only once the cast succeeds. A null payload or any other
                // type throws from emit, so the caller's collect fails instead of receiving a
                // success.
                ResultSuccess(value.data)
            }
            is ResultError -> ResultError(value.exception)
        }
        upstream.emit(result)
    }
}
