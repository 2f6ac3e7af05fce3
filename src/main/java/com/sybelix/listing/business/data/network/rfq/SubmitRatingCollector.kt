/*
 * Turns the outcome of a rating submission into a Boolean result: errors and loading pass through
 * re-wrapped, and any success becomes true.
 */
package com.sybelix.listing.business.data.network.rfq

import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

class SubmitRatingCollector(
    val downstream: FlowCollector<Resource<Boolean?>>
) : FlowCollector<Resource<Any?>> {
    override suspend fun emit(value: Resource<Any?>) {
        when (value) {
            is ErrorState -> {
                downstream.emit(ErrorState(value.exception))
            }

            is LoadingState -> {
                downstream.emit(LoadingState(value.isLoading))
            }

            is SuccessState -> {
                // The response body is dropped and only the fact of success reaches downstream, so
                // false is never emitted here.
                downstream.emit(SuccessState(true))
            }
        }
    }
}
