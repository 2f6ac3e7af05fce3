/*
 * Relays each state of the address update flow to the wrapped collector in arrival order. Each
 * state is rebuilt with the same loading flag, payload or exception.
 */
package com.sybelix.common.business.repository

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

class UpdateAddressResultMapper(
    private val upstream: FlowCollector<ViewState>,
) : FlowCollector<ViewState> {
    override suspend fun emit(value: ViewState) {
        // This when is used as an expression, so it must cover every ViewState subtype. A new
        // subtype needs a branch here.
        val result = when (value) {
            is LoadingState -> LoadingState(value.isLoading)
            is ResultSuccess -> ResultSuccess(value.data)
            is ResultError -> ResultError(value.exception)
        }
        upstream.emit(result)
    }
}
