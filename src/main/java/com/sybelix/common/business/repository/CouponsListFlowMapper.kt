/*
 * Wraps a collector so that a source flow can be collected straight into it. `emit` hands each
 * `ViewState` to `mapResult`, which rebuilds the state and suspends on `upstream.emit`, so states
 * keep their order and back-pressure is kept.
 */
package com.sybelix.common.business.repository

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

// Passes every state of the source flow on to the collecting flow as a fresh copy.
class CouponsListFlowMapper(val upstream: FlowCollector<ViewState>) : FlowCollector<ViewState>{
    override suspend fun emit(value: ViewState) {
        return mapResult(value = value)
    }

    suspend fun mapResult(value:ViewState)  {
        // A value that matches none of the three branches is not forwarded at all.
        when(value){
            is ResultError ->{
                upstream.emit(ResultError(value.exception))
            }
            is LoadingState ->  {
                upstream.emit(LoadingState(value.isLoading))
            }
            is ResultSuccess -> {
                upstream.emit(ResultSuccess(value.data))
            }
        }
    }
}
