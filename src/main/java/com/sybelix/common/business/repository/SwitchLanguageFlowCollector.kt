/*
 * Wraps a downstream collector and relays every ViewState to it. It emits a new instance of the
 * same state type, built from the incoming state's exception, loading flag or data.
 */
package com.sybelix.common.business.repository

import kotlinx.coroutines.flow.FlowCollector
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState

/** Re-emits every received state downstream as a fresh copy. */
class SwitchLanguageFlowCollector(@JvmField val downStream: FlowCollector<ViewState>) : FlowCollector<ViewState> {
    override suspend fun emit(value: ViewState) {
        mapLanguageResult(value)
    }

    /**
     * The call suspends until downstream.emit returns. The next upstream value is therefore
     * handled only after the downstream collector has finished with this state.
     */
    suspend fun mapLanguageResult(value: ViewState) = when (value) {
        is ResultError -> downStream.emit(ResultError(value.exception))
        is LoadingState -> downStream.emit(LoadingState(value.isLoading))
        is ResultSuccess -> downStream.emit(ResultSuccess(value.data))
    }
}
