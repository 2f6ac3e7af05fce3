/*
 * Passes ViewState values from an upstream flow to a downstream collector one at a time and in
 * order, each rebuilt as a fresh state of the same kind with the same payload.
 */
package com.sybelix.common.business.repository

import kotlinx.coroutines.flow.FlowCollector
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState

class CheckMobileNumberFlowCollector(
    private val downstream: FlowCollector<ViewState>
): FlowCollector<ViewState>{
    override suspend fun emit(value: ViewState) {
        return mapAndEmit(value)
    }

    private suspend fun mapAndEmit(value: ViewState) {
        // Values matching none of the branches emit nothing.
        when(value) {
            is ResultError -> downstream.emit(ResultError(value.exception))
            is LoadingState -> downstream.emit(LoadingState(value.isLoading))
            is  ResultSuccess -> { downstream.emit(ResultSuccess( value.data))  }
        }
    }
}
