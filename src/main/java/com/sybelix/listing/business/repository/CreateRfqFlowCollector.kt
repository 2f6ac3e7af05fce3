/*
 * Forwards flow states to a downstream collector of the same type. It rebuilds each loading,
 * success or error state with its field unchanged, so the sequence of states is kept.
 */
package com.sybelix.listing.business.repository

import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState
import kotlinx.coroutines.flow.FlowCollector

class CreateRfqFlowCollector<T>(val downstream: FlowCollector<Resource<T>>) : FlowCollector<Resource<T>> {
  /**
   * An upstream emit waits here until downstream returns.
   */
  override suspend fun emit(value: Resource<T>) = mapAndEmit(value)

    private suspend fun mapAndEmit(value: Resource<T>) {
        when(value) {
            is ErrorState -> downstream.emit(ErrorState(value.exception))
            is LoadingState -> downstream.emit(LoadingState(value.isLoading))
            is SuccessState -> downstream.emit(SuccessState(value.data))
        }
    }
}
