/*
 * Reshapes each result of a mobile-number check before passing it downstream: errors and loading
 * flags are rebuilt unchanged, while any success is replaced by ResultSuccess(true), so downstream
 * learns only that the check passed.
 */
package com.sybelix.common.business.data.network.otp

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

class CheckMobileNumberCollector(
    val downstream: FlowCollector<ViewState>
): FlowCollector<ViewState> {
    override suspend fun emit(value: ViewState) {
        collectResult(value)
    }
    suspend fun collectResult(result: ViewState) {
        when(result) {
            is ResultError -> downstream.emit(ResultError(result.exception))
            is ResultSuccess -> downstream.emit(ResultSuccess(true))
            is LoadingState -> downstream.emit(LoadingState(result.isLoading))
        }
    }
}
