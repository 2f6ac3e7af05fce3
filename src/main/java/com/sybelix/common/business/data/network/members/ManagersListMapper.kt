/*
 * Passes error and loading states through as rebuilt copies. A successful managers response is
 * unwrapped so that only its data field reaches the collector.
 */
package com.sybelix.common.business.data.network.members

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import com.sybelix.common.datasource.network.models.getManagers.GetManagersListResponse
import kotlinx.coroutines.flow.FlowCollector

class ManagersListMapper(private val downstream: FlowCollector<ViewState>) : FlowCollector<ViewState> {

    suspend fun transform(value: ViewState) {
        return when (value) {
            is ResultError -> downstream.emit(ResultError(value.exception))
            is LoadingState -> downstream.emit(LoadingState(value.isLoading))
            is ResultSuccess -> {
                // A success of any other type fails this cast with ClassCastException, which
                // propagates out of emit to the flow collecting this mapper.
                val result = value.data as GetManagersListResponse
                downstream.emit(ResultSuccess(result.data))
            }
        }
    }

    override suspend fun emit(value: ViewState) {
        transform(value)
    }
}
