package com.sybelix.listing.business.data.network.businessesListing

import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

/**
 * Passes every activation event through, in arrival order, to the flow collector it wraps; a success
 * payload is replaced by true, so callers only learn that activation succeeded.
 */
class ActivateBusinessListingCollector(
    private val downstream: FlowCollector<Resource<*>>
) : FlowCollector<Resource<*>> {

    override suspend fun emit(value: Resource<*>) {
        forwardActivationResult(value)
    }

    private suspend fun forwardActivationResult(value: Resource<*>) {
        when (value) {
            is ErrorState -> downstream.emit(ErrorState(value.exception))
            is LoadingState -> downstream.emit(LoadingState(value.isLoading))
            is SuccessState -> downstream.emit(SuccessState(true))
        }
    }
}
