/*
 * Acts as a pass-through FlowCollector that copies each loading, success or error Resource into a
 * new instance of the same state and emits it downstream.
 */
package com.sybelix.listing.business.repository

import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

class CancelledQuoteDetailsMapper(
    val downstream: FlowCollector<Resource<*>>
) : FlowCollector<Resource<*>> {

    override suspend fun emit(`value`: Resource<*>) {
        // Only the three listed state types are emitted; any other Resource falls through this
        // when silently.
        when (value) {
            is LoadingState -> downstream.emit(LoadingState(`value`.isLoading))
            is SuccessState<*> -> downstream.emit(SuccessState(`value`.data))
            is ErrorState -> downstream.emit(ErrorState(`value`.exception))
        }
    }
}
