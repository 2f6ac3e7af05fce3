/*
 * Relays one order list Resource into the receiving flow collector as a freshly built state.
 */
package com.sybelix.listing.business.repository

import kotlinx.coroutines.flow.FlowCollector
import state.Resource
import state.SuccessState
import state.LoadingState
import state.ErrorState

/** Forwards Resource for order list. */
internal suspend fun FlowCollector<Resource<*>>.forwardOrderListResource(resource: Resource<*>) {
    // Each branch rebuilds the same kind of state from its exception, loading flag or data, and
    // any other Resource subtype emits nothing.
    when (resource) {
        is ErrorState -> emit(ErrorState(resource.exception))
        is LoadingState -> emit(LoadingState(resource.isLoading))
        is SuccessState -> emit(SuccessState(resource.data))
    }
}
