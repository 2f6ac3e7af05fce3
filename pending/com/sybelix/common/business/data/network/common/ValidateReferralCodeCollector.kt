package com.sybelix.common.business.data.network.common

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Relays each state to downstream unchanged in payload and kind, rebuilding the wrapper object
 * instead of forwarding the same instance.
 */
class ValidateReferralCodeCollector<T>(
    private val downstream: FlowCollector<ViewState<T>>,
) : FlowCollector<ViewState<T>> {
    override suspend fun emit(value: ViewState<T>) {
        handleResult(value)
    }

    suspend fun handleResult(result: ViewState<T>) =
        when (result) {
            is ResultError -> downstream.emit(ResultError(result.exception))
            is LoadingState -> downstream.emit(LoadingState(result.isLoading))
            is ResultSuccess -> downstream.emit(ResultSuccess(result.data))
        }

}
