/*
 * Collects DataState values and forwards each to downstream through copyState, which builds a new
 * state of the same subtype.
 */
package com.project.sybelix.business.repository

import com.project.agrireach.business.domain.state.DataState
import kotlinx.coroutines.flow.FlowCollector

class SubscriptionPlanCopyCollector<T>(
    val downstream: FlowCollector<DataState<T>>
) : FlowCollector<DataState<T>> {
    override suspend fun emit(value: DataState<T>) {
        copyState(value)
    }

    /**
     * Can also be called directly, and then does the same as emit. A value outside the three cases
     * is ignored.
     */
    suspend fun copyState(state: DataState<T>) {
        when(state) {
            is DataState.Error -> downstream.emit(DataState.Error(exception = state.exception))
            is DataState.Loading -> downstream.emit(DataState.Loading(loading = state.loading))
            is DataState.Success -> downstream.emit(DataState.Success(data = state.data))
        }
    }

}
