/*
 * Rewraps each error, loading or success state in a new object carrying the same value. It
 * forwards that object to the downstream collector, suspending until it is consumed.
 */
package com.sybelix.listing.business.repository

import kotlinx.coroutines.flow.FlowCollector

class SalesOrderDetailsCollector constructor(
    private val downstream: FlowCollector<state.Resource<*>>
) : FlowCollector<state.Resource<*>> {

    override suspend fun emit(value: state.Resource<*>) {
        mapAndEmit(value)
    }

    /**
     * Success data keeps its element type unchecked, since it is read from SuccessState<*> and
     * rewrapped.
     */
    suspend fun mapAndEmit(value: state.Resource<*>) = when (value) {
        is state.ErrorState -> downstream.emit(state.ErrorState(value.exception))
        is state.LoadingState -> downstream.emit(state.LoadingState(value.isLoading))
        is state.SuccessState<*> -> downstream.emit(state.SuccessState(value.data))
    }
}
