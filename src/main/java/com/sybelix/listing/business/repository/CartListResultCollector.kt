/*
 * Passes each Resource emitted into this collector on to the downstream collector as a newly built
 * LoadingState, SuccessState or ErrorState that carries the original's field. The caller's emit
 * suspends until downstream.emit returns.
 */
package com.sybelix.listing.business.repository

import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

class CartListResultCollector(val downstream: FlowCollector<Resource<*>>) :
    FlowCollector<Resource<*>> {
    /**
     * Copy a result and emit the copy to the downstream collector.
     */
    suspend fun copyAndEmit(resource: Resource<*>) {
        // A value that matches none of the three branches is dropped without being emitted,
        // because this when has no else branch.
        when (resource) {
            is LoadingState -> {
                downstream.emit(
                    LoadingState(resource.isLoading))
            }
            is SuccessState<*> -> {
                downstream.emit(SuccessState(resource.data));
            }
            is ErrorState -> {
                downstream.emit(ErrorState(resource.exception));
            }
        }
    }

    override suspend fun emit(value: Resource<*>) = copyAndEmit(value)

}
