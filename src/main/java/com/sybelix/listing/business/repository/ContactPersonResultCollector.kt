/*
 * Forwards every Resource emitted into it to the wrapped downstream collector, by way of
 * collectResult. Each error, loading or success state is rebuilt as a new instance that keeps its
 * exception, loading flag or data unchanged.
 */
package com.sybelix.listing.business.repository

import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState
import kotlinx.coroutines.flow.FlowCollector

class ContactPersonResultCollector(@JvmField val downstream: FlowCollector<Resource<*>>) : FlowCollector<Resource<*>> {
    suspend fun collectResult(result: Resource<*>) {
        when (result) {
            is ErrorState -> downstream.emit(ErrorState(result.exception))
            is LoadingState -> downstream.emit(LoadingState(result.isLoading))
            is SuccessState -> downstream.emit(SuccessState(data = result.data))
        }
    }
    override suspend fun emit(value: Resource<*>) = collectResult(value)
}
