/*
 * Forwards error and loading states downstream as new instances with the same exception or flag.
 * Every success becomes SuccessState(true), so subscribers see a Boolean whatever the original
 * payload was.
 */
package com.sybelix.listing.business.repository

import kotlinx.coroutines.flow.FlowCollector

class RfqAcceptAsItIsCollector constructor(
    private val downstream: FlowCollector<state.Resource<*>>
) : FlowCollector<state.Resource<*>> {

    override suspend fun emit(value: state.Resource<*>) {
        mapAndEmit(value)
    }

    /**
     * Because the when is the expression body, a Resource kind with no branch here stops
     * compilation instead of being ignored at runtime.
     */
    suspend fun mapAndEmit(value: state.Resource<*>) =
        when (value) {
            is state.ErrorState -> {
                downstream.emit(state.ErrorState(value.exception))
            }
            is state.LoadingState -> {
                downstream.emit(state.LoadingState(value.isLoading))
            }
            is state.SuccessState<*> -> {
                // The success payload is dropped; only the fact of success is passed on.
                downstream.emit(state.SuccessState(true))
            }
        }
}
