/*
 * Forwards view states to the wrapped collector. emit hands each value to mapResult, which
 * rebuilds error, loading and success states around their own exception, flag or data.
 */
package com.sybelix.common.business.repository

import kotlinx.coroutines.flow.FlowCollector
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState

class TermsAndConditionFlowMapper(val downstream: FlowCollector<ViewState>) :
    FlowCollector<ViewState> {

    override suspend fun emit(value: ViewState) {
        mapResult(value)
    }

    suspend fun mapResult(state: ViewState) {
        // Matching covers only these three types; any other view state passes through mapResult
        // without an emit.
        when (state) {
            is ResultError -> downstream.emit(ResultError(state.exception))
            is LoadingState -> downstream.emit(LoadingState(state.isLoading))
            is ResultSuccess -> {
                // String form is computed but not used.
                state.data.toString()
                // The data object itself goes downstream inside a newly built ResultSuccess, so a
                // later change to it is seen by both sides.
                downstream.emit(ResultSuccess(state.data))
            }
        }
    }
}
