/*
 * Wraps a collector and passes each Resource on as a new instance of the same state, keeping its
 * exception, loading flag or data.
 */
package com.sybelix.listing.business.repository

import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

class QuoteFormResultMapper(private val collector: FlowCollector<Resource<*>>): FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        // Emission suspends until the wrapped collector has finished with the rebuilt value.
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
