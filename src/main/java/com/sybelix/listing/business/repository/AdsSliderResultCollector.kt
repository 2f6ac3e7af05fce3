/*
 * Wraps a downstream collector and forwards each Resource it is given. Error, loading and success
 * states are rebuilt with their exception, flag or data kept. Values emitted into it pass through
 * collectResult before reaching downstream.
 */
package com.sybelix.listing.business.repository

import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState
import kotlinx.coroutines.flow.FlowCollector

class AdsSliderResultCollector(@JvmField val downstream: FlowCollector<Resource<*>>) : FlowCollector<Resource<*>> {
    suspend fun collectResult(result: Resource<*>) {
        when (result) {
            is ErrorState -> downstream.emit(ErrorState(result.exception))
            is LoadingState -> downstream.emit(LoadingState(result.isLoading))
            is SuccessState -> downstream.emit(SuccessState(data = result.data))
        }
    }
    override suspend fun emit(value: Resource<*>) = collectResult(value)
}
