/*
 * Adapts a collector of DataState values: each state it receives is rebuilt as a new instance of
 * the same variant and emitted to the wrapped downstream collector, with nothing kept between
 * calls.
 */
package com.project.sybelix.business.repository

import com.project.agrireach.business.domain.state.DataState
import kotlinx.coroutines.flow.FlowCollector

internal class AllFeedbackStateForwarder<T>(
    private val downstream: FlowCollector<DataState<T>>
): FlowCollector<DataState<T>> {

    override suspend fun emit(value: DataState<T>) {
        forwardState(value)
    }

    /**
     * Suspends until downstream.emit returns, so the upstream producer waits on the downstream
     * collector.
     */
    private suspend fun forwardState(state: DataState<T>) {
        when (state) {
            is DataState.Error -> downstream.emit(DataState.Error(state.exception))
            is DataState.Loading -> {
                downstream.emit(DataState.Loading(state.loading))
            }
            is DataState.Success -> {
                downstream.emit(DataState.Success(state.data))
            }
        }
    }
}
