/*
 * Passes add-money-to-wallet results from the network flow to a downstream collector: a Success
 * keeps its payload untouched, while Error and LoadingState are rebuilt with the same exception or
 * loading flag.
 */
package com.sybelix.trading.business.data.network.wallet

import kotlinx.coroutines.flow.FlowCollector
import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success

/**
 * Collector that re-emits the add-money-to-wallet response downstream
 */
class AddMoneyToWalletCollector(
    private val downstream: FlowCollector<Resource<Any?>>
) : FlowCollector<Resource<Any?>> {

    override suspend fun emit(response: Resource<Any?>) = mapAndEmit(response)

    private suspend fun mapAndEmit(response: Resource<Any?>) {
        // Every branch emits a freshly built Resource rather than forwarding the upstream object.
        when (response) {
            is Success -> {
                response.data.toString()
                downstream.emit(Success(response.data))
            }

            is Error -> downstream.emit(Error(response.exception))
            is LoadingState -> downstream.emit(LoadingState(response.isLoading))
        }
    }
}
