package com.sybelix.listing.business.repository

import kotlinx.coroutines.flow.FlowCollector
import state.Resource
import state.SuccessState
import state.LoadingState
import state.ErrorState

/** Forwards each [Resource] of a reject RFQ request to this collector. */
internal suspend fun FlowCollector<Resource<*>>.forwardRejectRfqResource(resource: Resource<*>) {
    // Rebuilds each resource from its own fields, keeping only message, isLoading or data for each
    // case.
    when (resource) {
        is ErrorState -> emit(ErrorState(resource.exception))
        is LoadingState -> emit(LoadingState(resource.isLoading))
        is SuccessState -> emit(SuccessState(resource.data))
    }
}
