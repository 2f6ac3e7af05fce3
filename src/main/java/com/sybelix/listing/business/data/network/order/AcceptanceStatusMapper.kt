/*
 * Reduces an acceptance request's result to a state with no payload, emitting one rebuilt state
 * for each loading, error or success state it receives; because it takes Resource<*>, any response
 * type is accepted.
 */
package com.sybelix.listing.business.data.network.order

import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

// Passes error and loading states through and turns any success into SuccessState(true).
class AcceptanceStatusMapper(
    private val downstream: FlowCollector<Resource<*>>
) : FlowCollector<Resource<*>> {
    /**
     * Emission suspends until downstream returns, so the producer waits on the outer collector for
     * each state.
     */
    override suspend fun emit(value: Resource<*>) {
        when (value) {
            is ErrorState ->
                downstream.emit(ErrorState(value.exception))
            is LoadingState ->
                downstream.emit(LoadingState(value.isLoading))
            is SuccessState ->
                downstream.emit(SuccessState(true))
        }
    }
}
