/*
 * Used for review submissions: every loading, error or success state becomes one rebuilt state,
 * and because it takes Resource<*>, the response body is never read.
 */
package com.sybelix.listing.business.data.network.order

import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

// Passes error and loading states through and turns any success into SuccessState(true).
class ReviewsRatingsStatusMapper(
    private val downstream: FlowCollector<Resource<*>>
) : FlowCollector<Resource<*>> {
    /**
     * Each state is forwarded within this call, so the upstream waits while downstream handles it.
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
