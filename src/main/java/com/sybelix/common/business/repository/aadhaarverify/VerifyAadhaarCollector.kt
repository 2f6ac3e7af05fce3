/*
 * Adapts a downstream ViewState collector by turning each incoming LoadingState, ResultSuccess or
 * ResultError into a new object of the same kind, carrying the same field, and emitting it
 * downstream.
 */
package com.sybelix.common.business.repository.aadhaarverify

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

// Re-emits each state received from the data source into the downstream collector.
class VerifyAadhaarCollector(val downstream: FlowCollector<ViewState>):
    FlowCollector<ViewState>
{

    /**
     * Invoked by the upstream flow for every emitted item, and simply delegates to mapAndEmit.
     */
    override suspend fun emit(value: ViewState){
        mapAndEmit(value)
    }

    suspend fun mapAndEmit(state: ViewState){
        // States outside these three cases fall through and are dropped.
        when(state){
            is LoadingState  -> downstream.emit(LoadingState(state.isLoading))
            is ResultSuccess -> downstream.emit(ResultSuccess(state.data))
            is ResultError   -> downstream.emit(ResultError(state.exception))
        }
    }
}
