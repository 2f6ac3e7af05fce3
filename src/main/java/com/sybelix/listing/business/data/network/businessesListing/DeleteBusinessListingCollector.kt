package com.sybelix.listing.business.data.network.businessesListing

import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

/**
 * Passes every deletion event through, in arrival order, to the flow collector it wraps; a success
 * payload is replaced by true, so callers only learn that deletion succeeded.
 */
class DeleteBusinessListingCollector(
    private val downstream: FlowCollector<Resource<*>>
) : FlowCollector<Resource<*>> {

    override suspend fun emit(value: Resource<*>) {
        forwardDeletionResult(value)
    }

    private suspend fun forwardDeletionResult(value: Resource<*>) {
        when (value) {
            is ErrorState -> downstream.emit(ErrorState(value.exception))
            is LoadingState -> downstream.emit(LoadingState(value.isLoading))
            is SuccessState -> downstream.emit(SuccessState(true))
        }
    }
}
