package com.sybelix.listing.business.repository

import kotlinx.coroutines.flow.FlowCollector
import likes.LikeProductsResponse
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

/**
 * Wraps a downstream collector and re-emits each Resource after mapping it, so a network flow can
 * be collected straight into this mapper.
 */
class LikeProductsResultMapper(private val collector: FlowCollector<Resource<*>>): FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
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
                // Unchecked cast: a success payload that is not a LikeProductsResponse throws
                // ClassCastException here. Only its inner data is passed on.
                val data = d.data as LikeProductsResponse
                collector.emit(SuccessState(data.data))
            }
        }
    }
}
