/*
 * Sits between a flow and its collector, rebuilding each error, loading or success state before
 * passing it on, and narrowing a success payload to OtpResponse along the way.
 */
package com.sybelix.common.business.repository

import app.model.OtpResponse
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

class BusinessOtpResultMapper(val downstream: FlowCollector<ViewState>) :
    FlowCollector<ViewState> {

    /**
     * Every upstream value goes through mapAndEmit, so this wrapper can stand in wherever a
     * FlowCollector<ViewState> is expected.
     */
    override suspend fun emit(value: ViewState) = mapAndEmit(value)

    suspend fun mapAndEmit(value: ViewState) {
        when (value) {
            is ResultError -> {
                downstream.emit(
                    ResultError(
                        exception = value.exception,
                    )
                )
            }
            is LoadingState -> {
                downstream.emit(
                    LoadingState(
                        isLoading = value.isLoading,
                    )
                )
            }
            is ResultSuccess -> {
                // A null or non-OtpResponse payload makes this cast throw, and the exception
                // propagates out of emit to the code that is emitting.
                downstream.emit(
                    ResultSuccess(
                        data = value.data as OtpResponse,
                    )
                )
            }
        }
    }
}
