/*
 * Rebuilds each incoming Resource as a new ErrorState, LoadingState or SuccessState with the same
 * exception, loading flag or data, and emits it to the wrapped collector.
 */
package com.sybelix.listing.business.repository

import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

class MarketplaceFilterResultMapper(private val collector: FlowCollector<Resource<*>>): FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        mapResult(value)
    }

    private suspend fun mapResult(d: Resource<*>) {
        // Only these three state types are forwarded. Any other value leads to no downstream
        // emission.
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
