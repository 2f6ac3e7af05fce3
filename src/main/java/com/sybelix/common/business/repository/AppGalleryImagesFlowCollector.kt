/*
 * Relays ViewState values from an upstream flow into a downstream collector, recreating each
 * error, loading or success state around the same exception, flag or data, in arrival order.
 */
package com.sybelix.common.business.repository

import kotlinx.coroutines.flow.FlowCollector
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState

class AppGalleryImagesFlowCollector(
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
                value.data.toString()
                // Success data goes on as received, whatever its type, in a new ResultSuccess;
                // nothing in this branch checks it.
                downstream.emit(ResultSuccess(value.data))

            }
        }
    }
}
