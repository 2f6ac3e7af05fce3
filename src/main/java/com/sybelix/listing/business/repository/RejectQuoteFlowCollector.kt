/*
 * Re-emits each flow state into a downstream collector of the same type. Loading, success and
 * error states are rebuilt from their field, so downstream sees the same sequence.
 */
package com.sybelix.listing.business.repository

import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState
import kotlinx.coroutines.flow.FlowCollector

class RejectQuoteFlowCollector<T>(val downstream: FlowCollector<Resource<T>>) : FlowCollector<Resource<T>> {
  /**
   * An upstream emit suspends here until downstream has handled it.
   */
  override suspend fun emit(value: Resource<T>) = mapAndEmit(value)

    private suspend fun mapAndEmit(value: Resource<T>) {
        when(value) {
            is LoadingState -> downstream.emit(LoadingState(value.isLoading))
            is SuccessState -> downstream.emit(SuccessState(value.data))
            is ErrorState -> downstream.emit(ErrorState(value.exception))
        }
    }
}
