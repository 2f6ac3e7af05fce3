/*
 * Forwards ViewState values downstream, rebuilding error and loading states unchanged. The success
 * payload is first narrowed to OtpResponse.
 */
package com.sybelix.listing.business.repository

import kotlinx.coroutines.flow.FlowCollector
import app.model.OtpResponse
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState

class GenerateOtpMapper(
    val downstream: FlowCollector<ViewState>
) : FlowCollector<ViewState> {

    override suspend fun emit(`value`: ViewState) {
        when (value) {
            is ResultError -> downstream.emit(ResultError(`value`.exception))
            is LoadingState -> downstream.emit(LoadingState(`value`.isLoading))
            is ResultSuccess -> {
                // A payload that is not a non-null OtpResponse makes this cast throw. The
                // exception then propagates to the collecting coroutine instead of being emitted
                // as a ResultError.
                val response = `value`.data as OtpResponse
                downstream.emit(ResultSuccess(response))
            }
        }
    }
}
