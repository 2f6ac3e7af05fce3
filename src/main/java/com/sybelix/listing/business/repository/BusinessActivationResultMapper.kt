/*
 * Passes each Resource to the wrapped collector as a new ErrorState, LoadingState or SuccessState
 * that keeps the same exception, loading flag or data.
 */
package com.sybelix.listing.business.repository

import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

class BusinessActivationResultMapper(private val collector: FlowCollector<Resource<*>>): FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        mapResult(value)
    }

    private suspend fun mapResult(d: Resource<*>) {
        // The when has no else branch, so a value that matches none of the three states is never
        // sent downstream.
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
