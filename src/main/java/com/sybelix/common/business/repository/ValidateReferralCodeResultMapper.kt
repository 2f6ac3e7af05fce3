/*
 * Relays each state of referral code validation to the wrapped collector. Each state is rebuilt
 * with the same loading flag, payload or exception, and the payload type is not checked.
 */
package com.sybelix.common.business.repository

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

class ValidateReferralCodeResultMapper(
    private val upstream: FlowCollector<ViewState>,
) : FlowCollector<ViewState> {
    override suspend fun emit(value: ViewState) {
        // Errors are rebuilt around the same exception rather than thrown, so collection continues
        // after a failure state.
        val result = when (value) {
            is LoadingState -> LoadingState(value.isLoading)
            is ResultSuccess -> ResultSuccess(value.data)
            is ResultError -> ResultError(value.exception)
        }
        upstream.emit(result)
    }
}
