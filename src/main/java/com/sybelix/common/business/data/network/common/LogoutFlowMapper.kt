/*
 * Forwards logout results to the upstream collector and replaces any success payload with true, so
 * callers learn only that logout succeeded, not what the server returned.
 */
package com.sybelix.common.business.data.network.common

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

class LogoutFlowMapper constructor(
    private val upstream: FlowCollector<ViewState>,
) : FlowCollector<ViewState> {


    override suspend fun emit(value: ViewState) {
        mapLogout(value)
    }

    private suspend fun mapLogout(value: ViewState) {
        // Errors and loading flags are rebuilt unchanged; values of any other type emit nothing.
        when (value) {
            is ResultError -> {
                upstream.emit(ResultError(value.exception))
            }
            is LoadingState -> {
                upstream.emit(LoadingState(value.isLoading))
            }

            is ResultSuccess -> {
                upstream.emit(ResultSuccess(true))
            }
        }
    }
}
