/*
 * Forwards each Resource it receives to the wrapped collector, rebuilt as the same state type and
 * keeping its exception, loading flag or data.
 */
package com.sybelix.listing.business.repository

import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

class CityListResultMapper(private val collector: FlowCollector<Resource<*>>): FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        mapResult(value)
    }

    private suspend fun mapResult(d: Resource<*>) {
        // Without an else branch, any value outside these three states is never passed downstream.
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
