/*
 * Relays each view state to the wrapped collector as a new LoadingState, ResultSuccess or
 * ResultError. Each new state carries the same loading flag, payload or exception. Pass it to
 * collect on an upstream flow to use it.
 */
package com.sybelix.common.business.repository

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import java.util.Objects
import kotlinx.coroutines.flow.FlowCollector

class AddressListResultMapper(
    private val upstream: FlowCollector<ViewState>,
) : FlowCollector<ViewState> {
    override suspend fun emit(value: ViewState) {
        val result = when (value) {
            is LoadingState -> LoadingState(value.isLoading)
            is ResultSuccess -> {
                Objects.toString(value.data)
                ResultSuccess(value.data)
            }
            is ResultError -> ResultError(value.exception)
        }
        // Emit suspends until the wrapped collector has handled the state, so upstream production
        // waits on it.
        upstream.emit(result)
    }
}
