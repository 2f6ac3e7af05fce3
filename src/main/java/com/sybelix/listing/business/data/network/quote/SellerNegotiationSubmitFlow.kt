/*
 * Maps a seller submit call's Resource stream to a Boolean one, forwarding each state as it
 * arrives: an error keeps its exception, loading keeps its flag, and any other state is reported
 * as success.
 */
package com.sybelix.listing.business.data.network.quote

import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState
import kotlinx.coroutines.flow.FlowCollector

class SellerNegotiationSubmitFlow (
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
                // Whatever data the state held is discarded, and true alone signals that the
                // submit completed.
                collector.emit(SuccessState(true))
            }
        }
    }
}
