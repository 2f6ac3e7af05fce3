/*
 * Hands each flow state on to a downstream collector of matching type. Success, error and loading
 * states are rebuilt with their single field, and their kinds and order stay the same.
 */
package com.sybelix.listing.business.repository

import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState
import kotlinx.coroutines.flow.FlowCollector

class QuoteDetailsFlowCollector<T>(val downstream: FlowCollector<Resource<T>>) : FlowCollector<Resource<T>> {
  /**
   * The caller suspends until downstream accepts the value.
   */
  override suspend fun emit(value: Resource<T>) = mapAndEmit(value)

    private suspend fun mapAndEmit(value: Resource<T>) {
        when(value) {
            is SuccessState -> downstream.emit(SuccessState(value.data))
            is ErrorState -> downstream.emit(ErrorState(value.exception))
            is LoadingState -> downstream.emit(LoadingState(value.isLoading))
        }
    }
}
