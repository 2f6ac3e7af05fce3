package com.sybelix.listing.business.repository

import kotlinx.coroutines.flow.FlowCollector
import state.Resource
import state.SuccessState
import state.LoadingState
import state.ErrorState

/** Forwards each [Resource] of an RFQ filter data request to this collector. */
internal suspend fun FlowCollector<Resource<*>>.forwardRfqFilterResource(resource: Resource<*>) {
    // Each case is re-emitted as a new Resource of the same kind, carrying over only its single
    // field.
    when (resource) {
        is ErrorState -> emit(ErrorState(resource.exception))
        is LoadingState -> emit(LoadingState(resource.isLoading))
        is SuccessState -> emit(SuccessState(resource.data))
    }
}
