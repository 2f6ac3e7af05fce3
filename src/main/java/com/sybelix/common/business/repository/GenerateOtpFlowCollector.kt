/*
 * Forwards ViewState values from an upstream flow to a downstream collector, rebuilding error and
 * loading states as they are and passing success data on after a cast to OtpResponse.
 */
package com.sybelix.common.business.repository

import kotlinx.coroutines.flow.FlowCollector
import app.model.OtpResponse
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState

class GenerateOtpFlowCollector(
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
                // Success data must be an OtpResponse; any other type, or null, makes the cast
                // throw and ends collection with an exception.
                val otpResponse = value.data as OtpResponse
                otpResponse.Details
                downstream.emit(ResultSuccess(value.data))

            }
        }
    }
}
