package com.sybelix.listing.business.repository

import kotlinx.coroutines.flow.FlowCollector
import state.Resource
import state.SuccessState
import state.LoadingState
import state.ErrorState

/** Forwards each [Resource] of a buyer delivery accept details request to this collector. */
internal suspend fun FlowCollector<Resource<*>>.forwardBuyerDeliveryAcceptResource(resource: Resource<*>) {
    // Each case is re-emitted as a new Resource, keeping only its message, isLoading or data
    // field.
    when (resource) {
        is ErrorState -> emit(ErrorState(resource.exception))
        is LoadingState -> emit(LoadingState(resource.isLoading))
        is SuccessState -> emit(SuccessState(resource.data))
    }
}
