/*
 * Adapts a submit call's Resource stream into a Boolean result stream, passing each state on to
 * the wrapped collector as it arrives: an error keeps its exception, loading keeps its flag, and
 * any other state becomes success.
 */
package com.sybelix.listing.business.data.network.quote

import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState
import kotlinx.coroutines.flow.FlowCollector

class BuyerNegotiationSubmitFlow (
    private val collector: FlowCollector<Resource<Boolean?>>
): FlowCollector<Resource<Any>> {
    override suspend fun emit(value: Resource<Any>) =
        transform(value)

    private suspend fun transform(data: Resource<Any>) {
        when (data) {
            is ErrorState -> {
                val exception = data.exception
                collector.emit(ErrorState(exception))
            }
            is LoadingState -> {
                collector.emit(LoadingState(data.isLoading))
            }
            else -> {
                // The payload is dropped, because only the arrival of a non-error, non-loading
                // state matters here.
                collector.emit(SuccessState(true))
            }
        }
    }
}
