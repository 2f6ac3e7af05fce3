/*
 * Wraps a downstream collector and forwards each error, loading or success state as a newly built
 * object that carries the same single field. The success payload stays untyped.
 */
package com.sybelix.common.business.repository

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

class FaqDetailsResultMapper(val downstream: FlowCollector<ViewState>) :
    FlowCollector<ViewState> {

    override suspend fun emit(value: ViewState) = mapAndEmit(value)

    suspend fun mapAndEmit(value: ViewState) {
        // A value that matches none of these three types falls through the when and is never
        // forwarded.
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
                // The payload is passed on without a cast, so any payload type reaches downstream.
                downstream.emit(
                    ResultSuccess(
                        data = value.data,
                    )
                )
            }
        }
    }
}
