/*
 * Relays one purchase order details Resource into the collector it extends, emitting a new state
 * object of the same kind.
 */
package com.sybelix.listing.business.repository

import kotlinx.coroutines.flow.FlowCollector
import state.Resource
import state.SuccessState
import state.LoadingState
import state.ErrorState

/** Forwards Resource for purchase order details to the collector. */
internal suspend fun FlowCollector<Resource<*>>.forwardPurchaseOrderDetailsResource(resource: Resource<*>) {
    // The error, loading and success branches copy only exception, isLoading and data, and a
    // Resource matching none of them is dropped.
    when (resource) {
        is ErrorState -> emit(ErrorState(resource.exception))
        is LoadingState -> emit(LoadingState(resource.isLoading))
        is SuccessState -> emit(SuccessState(resource.data))
    }
}
