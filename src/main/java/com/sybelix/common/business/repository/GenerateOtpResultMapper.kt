/*
 * Relays view states to the wrapped collector and rebuilds each one with the same flag, payload or
 * exception. Every success payload must be an OtpResponse.
 */
package com.sybelix.common.business.repository

import app.model.OtpResponse
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

class GenerateOtpResultMapper(
    private val upstream: FlowCollector<ViewState>,
) : FlowCollector<ViewState> {
    override suspend fun emit(value: ViewState) {
        val result = when (value) {
            is LoadingState -> LoadingState(value.isLoading)
            is ResultSuccess -> {
                // Reads the payload as an OTP response; the payload itself is passed on unchanged.
                (value.data as OtpResponse).Details
                // This line is reached only if the cast above succeeded. A null or differently
                // typed payload makes emit throw, and nothing reaches upstream for that value.
                ResultSuccess(value.data)
            }
            is ResultError -> ResultError(value.exception)
        }
        upstream.emit(result)
    }
}
