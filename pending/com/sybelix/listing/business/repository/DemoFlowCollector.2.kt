/*
 * Sits between a flow and a downstream collector and matches each incoming state by type. Loading
 * and error states are rebuilt from their one field and passed on.
 */
package com.sybelix.listing.business.repository

import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState
import kotlinx.coroutines.flow.FlowCollector

class DemoFlowCollector<T>(val downstream: FlowCollector<Resource<T>>) : FlowCollector<Resource<T>> {
  /**
   * The caller's emit suspends until the downstream has handled the value.
   */
  override suspend fun emit(value: Resource<T>) = mapAndEmit(value)

    private suspend fun mapAndEmit(value: Resource<T>) {
        when(value) {
            is ErrorState -> downstream.emit(ErrorState(value.exception))
            is LoadingState -> downstream.emit(LoadingState(value.isLoading))
            is SuccessState -> {
                // Successful results are not passed on; this branch always throws.
                (value.data as List<*>).size
                throw NullPointerException()
            }
        }
    }
}
