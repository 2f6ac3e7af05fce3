/*
 * Copies each received Resource into a new loading, success or error instance, using its flag,
 * data or exception, and emits that copy to the downstream collector.
 */
package com.sybelix.listing.business.repository

import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

class ReviewsRatingsMapper(
    val downstream: FlowCollector<Resource<*>>
) : FlowCollector<Resource<*>> {

    override suspend fun emit(`value`: Resource<*>) {
        // A Resource that is none of these three types matches no branch and is discarded without
        // emission.
        when (value) {
            is ErrorState -> downstream.emit(ErrorState(`value`.exception))
            is LoadingState -> downstream.emit(LoadingState(`value`.isLoading))
            is SuccessState<*> -> downstream.emit(SuccessState(`value`.data))
        }
    }
}
