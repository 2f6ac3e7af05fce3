/*
 * Passes view states through to a downstream collector. Error, loading and success states are each
 * rebuilt around the payload they carried, and emit simply defers to mapResult.
 */
package com.sybelix.common.business.repository

import kotlinx.coroutines.flow.FlowCollector
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState

class MemberChangeBusinessUnitFlowMapper(val downstream: FlowCollector<ViewState>) :
    FlowCollector<ViewState> {

    override suspend fun emit(value: ViewState) {
        mapResult(value)
    }

    suspend fun mapResult(state: ViewState) {
        // No branch handles any other view state, so such a value is dropped rather than emitted.
        when (state) {
            is ResultError -> downstream.emit(ResultError(state.exception))
            is LoadingState -> downstream.emit(LoadingState(state.isLoading))
            is ResultSuccess -> {
                downstream.emit(ResultSuccess(state.data))
            }
        }
    }
}
