package com.sybelix.listing.business.repository

import kotlinx.coroutines.flow.FlowCollector
import state.Resource
import state.SuccessState
import state.LoadingState
import state.ErrorState

/** Forwards each [Resource] of a cancelled RFQ detail request to this collector. */
internal suspend fun FlowCollector<Resource<*>>.forwardCancelledRfqDetailResource(resource: Resource<*>) {
    // Rebuilds each resource from its own field before emitting, so only message, isLoading or
    // data carries over.
    when (resource) {
        is ErrorState -> emit(ErrorState(resource.exception))
        is LoadingState -> emit(LoadingState(resource.isLoading))
        is SuccessState -> emit(SuccessState(resource.data))
    }
}
