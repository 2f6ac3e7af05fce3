/*
 * Reshapes the Resource stream from the create-RFQ call: passed to collect() on that flow, it
 * re-emits every state as a newly built one on the wrapped collector, in the same order and one at
 * a time.
 */
package com.sybelix.listing.business.data.network.rfq

import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

// Passes errors and loading on; reports any success as true.
class CreateRfqCollector(
    private val collector: FlowCollector<Resource<*>>
): FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        // Anything outside these three state types is dropped without emitting.
        when (value) {
            is ErrorState -> {
                collector.emit(
                    ErrorState(
                        exception = value.exception
                    )
                )
            }
            is LoadingState -> {
                collector.emit(
                    LoadingState(
                        isLoading = value.isLoading
                    )
                )

            }
            is SuccessState<*> -> {
                // Callers learn only that creation succeeded, never what the server returned.
                collector.emit(
                    SuccessState(
                        data = true
                    )
                )

            }
        }
    }
}
