/*
 * Relays each upstream ViewState to a downstream collector, rebuilding it so that a success tells
 * the caller only that verification succeeded. Errors and loading states are forwarded with their
 * exception or flag intact.
 */
package com.sybelix.common.business.data.network.aadhaarverify

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

class VerifiedAadhaarFlowCollector(
    private val downstream: FlowCollector<ViewState>
): FlowCollector<ViewState> {
    override suspend fun emit(value: ViewState) {
        handleResult(value)
    }

    private suspend fun handleResult(state: ViewState) {
        // A ViewState of any other type matches no branch, so nothing is emitted for it.
        when (state) {
            // The success payload is replaced by a plain "verified" flag
            is ResultSuccess -> downstream.emit(ResultSuccess(true))
            is ResultError -> downstream.emit(ResultError(state.exception))
            is LoadingState -> downstream.emit(LoadingState(state.isLoading))
        }
    }
}
