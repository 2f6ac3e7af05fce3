/*
 * Forwards each ViewState from an upstream flow to a downstream collector, rebuilding it as a new
 * ResultError, LoadingState or ResultSuccess that carries the same exception, flag or data.
 */
package com.sybelix.common.business.repository

import kotlinx.coroutines.flow.FlowCollector
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState

class AddBankAccountFlowCollector(
    private val downstream: FlowCollector<ViewState>
) : FlowCollector<ViewState> {
    override suspend fun emit(value: ViewState) {
        return mapAndEmit(value)
    }

    private suspend fun mapAndEmit(value: ViewState) {
        // A value that matches none of the three branches is not passed on.
        when (value) {
            is ResultError -> downstream.emit(ResultError(value.exception))
            is LoadingState -> downstream.emit(LoadingState(value.isLoading))
            is ResultSuccess -> {
                downstream.emit(ResultSuccess(value.data))
            }
        }
    }

}
