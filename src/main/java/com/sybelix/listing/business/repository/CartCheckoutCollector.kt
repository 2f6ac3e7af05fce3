/*
 * Copies each loading, success or error state into a new instance with the same field and forwards
 * it downstream. emit simply delegates to mapAndEmit.
 */
package com.sybelix.listing.business.repository

import kotlinx.coroutines.flow.FlowCollector

class CartCheckoutCollector constructor(
    private val downstream: FlowCollector<state.Resource<*>>
) : FlowCollector<state.Resource<*>> {

    override suspend fun emit(value: state.Resource<*>) {
        mapAndEmit(value)
    }

    suspend fun mapAndEmit(value: state.Resource<*>) {
        // Any exception thrown by the downstream emit leaves this method. It reaches whoever is
        // emitting into this collector.
        when (value) {
            is state.LoadingState -> downstream.emit(state.LoadingState(value.isLoading))
            is state.SuccessState<*> -> downstream.emit(state.SuccessState(value.data))
            is state.ErrorState -> downstream.emit(state.ErrorState(value.exception))
        }
    }
}
