/*
 * Adapts a flow of view states for a downstream collector by re-creating every error, loading and
 * success state with its one field copied across. The result value is left untyped.
 */
package com.sybelix.common.business.repository

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

class NotificationListResultMapper(val downstream: FlowCollector<ViewState>) :
    FlowCollector<ViewState> {

    /**
     * Delegating here keeps a single mapping path whether the mapper is used as a collector or
     * called directly.
     */
    override suspend fun emit(value: ViewState) = mapAndEmit(value)

    suspend fun mapAndEmit(value: ViewState) {
        when (value) {
            is ResultError -> {
                downstream.emit(
                    ResultError(
                        exception = value.exception,
                    )
                )
            }
            is LoadingState -> {
                // The flag is copied as is, so both a start and an end of loading reach
                // downstream.
                downstream.emit(
                    LoadingState(
                        isLoading = value.isLoading,
                    )
                )
            }
            is ResultSuccess -> {
                downstream.emit(
                    ResultSuccess(
                        data = value.data,
                    )
                )
            }
        }
    }
}
