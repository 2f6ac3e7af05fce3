/*
 * Relays a delete call's ViewState stream downstream: errors and loading states are re-emitted
 * with the same contents, and any success becomes ResultSuccess(true).
 */
package com.sybelix.common.business.data.network.address

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

class DeleteAddressFlowCollector(
    private val downstream: FlowCollector<ViewState>
) : FlowCollector<ViewState> {

    override suspend fun emit(value: ViewState) {
        emitDeleteResult(value)
    }

    private suspend fun emitDeleteResult(d: ViewState) {
        when (d) {
            is ResultError -> downstream.emit(ResultError(d.exception))

            is LoadingState -> downstream.emit(LoadingState(d.isLoading))

            is ResultSuccess -> {
                d!!.data.toString()
                // The response body is not inspected, so collectors only learn that the delete
                // succeeded.
                downstream.emit(ResultSuccess(true))
            }
        }
    }
}
