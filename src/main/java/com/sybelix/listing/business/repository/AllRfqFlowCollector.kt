/*
 * Adapts a flow of AllRfqResponse states for a downstream that takes any Resource. Loading and
 * error states pass through rebuilt, and a success is unwrapped to the response's inner data
 * field.
 */
package com.sybelix.listing.business.repository

import app.rfq.model.AllRfqResponse
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState
import kotlinx.coroutines.flow.FlowCollector

/**
 * The star-projected downstream lets the success carry the inner data's type.
 */
class AllRfqFlowCollector(val downstream: FlowCollector<Resource<*>>) : FlowCollector<Resource<AllRfqResponse>> {
  override suspend fun emit(value: Resource<AllRfqResponse>) = mapAndEmit(value)

    private suspend fun mapAndEmit(value: Resource<AllRfqResponse>) {
        when(value) {
            is LoadingState -> downstream.emit(LoadingState(value.isLoading))
            is SuccessState -> downstream.emit(SuccessState(value.data.data))
            is ErrorState -> downstream.emit(ErrorState(value.exception))
        }
    }
}
