/*
 * Forwards every Resource it receives to downstream after rebuilding it as a new ErrorState,
 * LoadingState or SuccessState with the original's field. The emit override only delegates to
 * copyAndEmit.
 */
package com.sybelix.listing.business.repository

import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

class CatalogFormResultCollector(val downstream: FlowCollector<Resource<*>>) :
    FlowCollector<Resource<*>> {
    /**
     * Copy a result and emit the copy to the downstream collector.
     */
    suspend fun copyAndEmit(resource: Resource<*>) {
        // The first matching branch wins. A value that matches no branch is dropped without being
        // emitted.
        when (resource) {
            is ErrorState -> {
                downstream.emit(
                    ErrorState(resource.exception))
            }
            is LoadingState -> {
                downstream.emit(LoadingState(resource.isLoading));
            }
            is SuccessState<*> -> {
                downstream.emit(SuccessState(resource.data));
            }
        }
    }

    override suspend fun emit(value: Resource<*>) = copyAndEmit(value)
}
