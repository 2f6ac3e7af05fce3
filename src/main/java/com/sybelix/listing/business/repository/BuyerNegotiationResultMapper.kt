/*
 * Relays each Resource to the wrapped collector as a fresh ErrorState, LoadingState or
 * SuccessState that holds the original exception, loading flag or data.
 */
package com.sybelix.listing.business.repository

import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

class BuyerNegotiationResultMapper(private val collector: FlowCollector<Resource<*>>): FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        // Suspends until the wrapped collector has handled the rebuilt value, so the upstream
        // waits on the downstream.
        mapResult(value)
    }

    private suspend fun mapResult(d: Resource<*>) {

         when(d){
            is ErrorState -> {
                collector.emit(ErrorState(d.exception))
            }

            is LoadingState -> {
                collector.emit(LoadingState(d.isLoading))
            }

            is SuccessState ->{
                collector.emit(SuccessState(d.data))
            }
        }
    }
}
