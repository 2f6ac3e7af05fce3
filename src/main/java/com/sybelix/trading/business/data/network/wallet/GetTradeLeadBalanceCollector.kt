/*
 * Relays trade lead wallet balance results to the downstream collector without mapping: the
 * balance payload is wrapped unchanged in a new Success, and errors and loading states carry over
 * their exception or flag.
 */
package com.sybelix.trading.business.data.network.wallet

import kotlinx.coroutines.flow.FlowCollector
import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success

/**
 * Collector that re-emits the trade lead wallet balance response downstream
 */
class GetTradeLeadBalanceCollector(
    private val downstream: FlowCollector<Resource<Any?>>
) : FlowCollector<Resource<Any?>> {

    override suspend fun emit(response: Resource<Any?>) = mapAndEmit(response)

    private suspend fun mapAndEmit(response: Resource<Any?>) {
        when (response) {
            is Success -> {
                response.data.toString()
                // The payload keeps its untyped network form, so consumers have to cast it
                // themselves.
                downstream.emit(Success(response.data))
            }

            is Error -> downstream.emit(Error(response.exception))
            is LoadingState -> downstream.emit(LoadingState(response.isLoading))
        }
    }
}
