/*
 * Relays each ViewState to the wrapped downstream collector, rebuilding a ResultSuccess,
 * ResultError or LoadingState from the value's payload, one emission per input, in arrival order.
 */
package com.sybelix.trading.business.repository

import app.result.ResultError
import app.result.LoadingState
import app.result.ResultSuccess
import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

class ShipmentFileUploadResultCollector(
    private val downstream: FlowCollector<ViewState>,
) : FlowCollector<ViewState> {

    override suspend fun emit(value: ViewState) {

        // A ViewState that matches none of these branches is not passed downstream.
        when (value) {
            is ResultSuccess -> {
                downstream.emit((ResultSuccess(value.data)))

            }
            is ResultError -> {
                downstream.emit(ResultError(exception = value.exception))

            }
            is LoadingState -> {
                downstream.emit(LoadingState(value.isLoading))
            }
        }
    }
}
