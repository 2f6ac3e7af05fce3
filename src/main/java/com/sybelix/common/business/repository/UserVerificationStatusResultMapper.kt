/*
 * Intercepts view states headed for a collector and re-emits each error, loading or success state
 * as a new object with its one field copied. Success data keeps whatever type it arrived with.
 */
package com.sybelix.common.business.repository

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

class UserVerificationStatusResultMapper(val downstream: FlowCollector<ViewState>) :
    FlowCollector<ViewState> {

    override suspend fun emit(value: ViewState) = mapAndEmit(value)

    /**
     * Can also be called directly, and it behaves the same as emit, since emit delegates here.
     */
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
                // The data passes through without a cast, unlike a mapper that narrows its success
                // payload to a concrete type.
                downstream.emit(
                    ResultSuccess(
                        data = value.data,
                    )
                )
            }
        }
    }
}
