package com.sybelix.listing.business.repository

import kotlinx.coroutines.flow.FlowCollector
import state.Resource
import state.SuccessState
import state.LoadingState
import state.ErrorState

/** Forwards each [Resource] of a checkout sales details request to this collector. */
internal suspend fun FlowCollector<Resource<*>>.forwardCheckoutSalesResource(resource: Resource<*>) {
    // Rebuilds each case from its fields rather than re-emitting the same object, so only message,
    // isLoading or data carry over.
    when (resource) {
        is ErrorState -> emit(ErrorState(resource.exception))
        is LoadingState -> emit(LoadingState(resource.isLoading))
        is SuccessState -> emit(SuccessState(resource.data))
    }
}
