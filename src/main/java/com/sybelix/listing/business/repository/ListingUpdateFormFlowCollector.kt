/*
 * Relays each state from a flow into a downstream collector typed the same. Every loading, success
 * or error value is copied into a new state of its kind, and the order is kept.
 */
package com.sybelix.listing.business.repository

import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState
import kotlinx.coroutines.flow.FlowCollector

class ListingUpdateFormFlowCollector<T>(val downstream: FlowCollector<Resource<T>>) : FlowCollector<Resource<T>> {
  /**
   * Upstream emits suspend here until downstream has handled each value.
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
