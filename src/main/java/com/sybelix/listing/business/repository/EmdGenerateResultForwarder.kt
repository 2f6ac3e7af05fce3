package com.sybelix.listing.business.repository

import kotlinx.coroutines.flow.FlowCollector
import state.Resource
import state.SuccessState
import state.LoadingState
import state.ErrorState

/** Forwards each [Resource] of an EMD generate request to this collector. */
internal suspend fun FlowCollector<Resource<*>>.forwardGenerateEmdResource(resource: Resource<*>) {
    // Copies only message, isLoading or data into a fresh Resource of the same case before
    // emitting.
    when (resource) {
        is ErrorState -> emit(ErrorState(resource.exception))
        is LoadingState -> emit(LoadingState(resource.isLoading))
        is SuccessState -> emit(SuccessState(resource.data))
    }
}
