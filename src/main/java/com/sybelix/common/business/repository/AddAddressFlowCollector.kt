/*
 * Passes each ViewState it collects on to a wrapped downstream collector. Before emitting, it
 * rebuilds a new LoadingState, ResultSuccess or ResultError from the received state's single
 * field.
 */
package com.sybelix.common.business.repository

import kotlinx.coroutines.flow.FlowCollector
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState

/** Re-emits every received state downstream as a fresh copy. */
class AddAddressFlowCollector(@JvmField val downstream: FlowCollector<ViewState>) : FlowCollector<ViewState> {

    override suspend fun emit(value: ViewState) {
        mapAddressResult(value)
    }

    /**
     * The when has no else branch, so it must be exhaustive. ViewState therefore has to be a
     * sealed type that these three cases fully cover.
     */
    suspend fun mapAddressResult(value: ViewState) = when (value) {
        is LoadingState -> downstream.emit(
            LoadingState(value.isLoading)
        )
        is ResultSuccess -> downstream.emit(
            ResultSuccess(value.data)
        )
        is ResultError -> downstream.emit(ResultError(value.exception))
    }
}
