/*
 * Wraps a downstream collector and forwards error, loading and success view states to it one at a
 * time. Each is rebuilt around the same exception, loading flag or data.
 */
package com.sybelix.common.business.repository

import kotlinx.coroutines.flow.FlowCollector
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState

class MemberApproveRejectFlowMapper(val downstream: FlowCollector<ViewState>) :
    FlowCollector<ViewState> {

    override suspend fun emit(value: ViewState) {
        mapResult(value)
    }

    suspend fun mapResult(state: ViewState) {
        // Only these three types are forwarded; any other view state falls through without
        // reaching downstream.
        when (state) {
            is ResultError -> downstream.emit(ResultError(state.exception))
            is LoadingState -> downstream.emit(LoadingState(state.isLoading))
            is ResultSuccess -> {
                downstream.emit(ResultSuccess(state.data))
            }
        }
    }
}
