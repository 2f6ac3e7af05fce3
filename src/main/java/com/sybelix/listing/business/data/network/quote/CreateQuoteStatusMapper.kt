/*
 * Reduces a create-quote request's result to a plain success flag for the downstream collector,
 * discarding any response body the success carried, so callers learn only that the request
 * succeeded.
 */
package com.sybelix.listing.business.data.network.quote

import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

// Passes error and loading states through and turns any success into SuccessState(true).
internal class CreateQuoteStatusMapper(
    private val downstream: FlowCollector<Resource<*>>
) : FlowCollector<Resource<*>> {
    /**
     * Values of any type other than the three handled ones emit nothing.
     */
    override suspend fun emit(value: Resource<*>) {
        when (value) {
            is ErrorState ->
                downstream.emit(ErrorState(value.exception))
            is LoadingState ->
                downstream.emit(LoadingState(value.isLoading))
            is SuccessState ->
                downstream.emit(SuccessState(true))
        }
    }
}
