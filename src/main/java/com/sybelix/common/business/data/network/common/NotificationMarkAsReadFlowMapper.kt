/*
 * Forwards mark-as-read results to the upstream collector, making at most one emission per value
 * received. Errors and loading flags are rebuilt unchanged, and any success collapses to
 * ResultSuccess(true).
 */
package com.sybelix.common.business.data.network.common

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

class NotificationMarkAsReadFlowMapper constructor(
    private val upstream: FlowCollector<ViewState>,
) : FlowCollector<ViewState> {

    override suspend fun emit(value: ViewState) {
        mapMarkAsRead(value)
    }

    private suspend fun mapMarkAsRead(value: ViewState) {
        when (value) {
            is ResultError -> {
                upstream.emit(ResultError(value.exception))
            }

            is LoadingState -> {
                upstream.emit(LoadingState(value.isLoading))
            }

            is ResultSuccess -> {
                // The success payload is discarded, so downstream gets only a flag and never the
                // response body.
                upstream.emit(ResultSuccess(true))
            }
        }
    }
}
