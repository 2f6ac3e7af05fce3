/*
 * Feeds Resource states to an untyped downstream collector by passing each emit to mapAndEmit,
 * which matches the state kind, makes a new instance with the same payload and waits for delivery.
 */
package com.sybelix.listing.business.repository

import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

// Re-emits each resource state as a new instance to the downstream collector.
class ReceivedRfqFlowMapper(@JvmField val collector: FlowCollector<Any?>) : FlowCollector<Resource<*>> {

    suspend fun mapAndEmit(resource: Resource<*>) {
        when (resource) {
            is ErrorState -> collector.emit(ErrorState(resource.exception))
            is LoadingState -> collector.emit(LoadingState(resource.isLoading))
            is SuccessState -> collector.emit(SuccessState(resource.data))
        }
    }

    /**
     * Because this suspends on downstream emit, values leave in arrival order.
     */
    override suspend fun emit(value: Resource<*>) {
        mapAndEmit(value)
    }
}
