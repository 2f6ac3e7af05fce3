/*
 * Re-emits each ViewState it receives into the downstream collector. Errors and loading states are
 * rebuilt from their fields, and success data is forwarded as received, since emit only calls
 * transform.
 */
package com.sybelix.common.business.data.network.members

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

class ReInviteMemberMapper(private val downstream: FlowCollector<ViewState>) : FlowCollector<ViewState> {

    suspend fun transform(value: ViewState) {
        return when (value) {
            is ResultError -> downstream.emit(ResultError(value.exception))
            is LoadingState -> downstream.emit(LoadingState(value.isLoading))
            is ResultSuccess -> {
                val result = value.data
                // The success payload is rewrapped without any cast, so callers get the service's
                // data object itself.
                downstream.emit(ResultSuccess(result))
            }
        }
    }

    override suspend fun emit(value: ViewState) {
        transform(value)
    }
}
