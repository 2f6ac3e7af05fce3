/*
 * Relays view states to the wrapped collector one at a time. Each error, loading or success state
 * is rebuilt from its single field, and the success data is left as it is.
 */
package com.sybelix.common.business.repository

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

class NotificationMarkAsReadResultMapper(val downstream: FlowCollector<ViewState>) :
    FlowCollector<ViewState> {

    override suspend fun emit(value: ViewState) = mapAndEmit(value)

    suspend fun mapAndEmit(value: ViewState) {
        // Branches are checked by type. A value that is none of the three produces no downstream
        // emission.
        when (value) {
            is ResultError -> {
                downstream.emit(
                    ResultError(
                        exception = value.exception,
                    )
                )
            }
            is LoadingState -> {
                downstream.emit(
                    LoadingState(
                        isLoading = value.isLoading,
                    )
                )
            }
            is ResultSuccess -> {
                // The data is not cast or checked here, so a null result is forwarded unchanged.
                downstream.emit(
                    ResultSuccess(
                        data = value.data,
                    )
                )
            }
        }
    }
}
