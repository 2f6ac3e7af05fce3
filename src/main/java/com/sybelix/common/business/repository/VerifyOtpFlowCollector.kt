/*
 * Forwards ViewState values from an upstream flow to a downstream collector, rebuilding error and
 * loading states as they are and passing success data on after a cast to OtpVerifyResponse.
 */
package com.sybelix.common.business.repository

import kotlinx.coroutines.flow.FlowCollector
import app.model.OtpVerifyResponse
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState

class VerifyOtpFlowCollector(
    private val downstream: FlowCollector<ViewState>
): FlowCollector<ViewState>{
    override suspend fun emit(value: ViewState) {
        return mapAndEmit(value)
    }

    private suspend fun mapAndEmit(value: ViewState) {
        when(value) {
            is ResultError -> downstream.emit(ResultError(value.exception))
            is LoadingState -> downstream.emit(LoadingState(value.isLoading))
            is  ResultSuccess -> {
                // Data of any other type, or null, makes this cast throw, so the exception reaches
                // the collecting coroutine and nothing is emitted for this value.
                val otpVerifyResponse = value.data as OtpVerifyResponse
                otpVerifyResponse.accessToken
                downstream.emit(ResultSuccess(value.data))

            }
        }
    }
}
