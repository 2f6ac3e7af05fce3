/*
 * Relays withdrawal request results downstream in the order they arrive: Success is re-wrapped
 * with its payload unchanged, Error with the same exception and LoadingState with the same loading
 * flag.
 */
package com.sybelix.trading.business.data.network.wallet

import kotlinx.coroutines.flow.FlowCollector
import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success

/**
 * Collector that re-emits the withdrawal request response downstream
 */
class WithdrawMoneyCollector(
    private val downstream: FlowCollector<Resource<Any?>>
) : FlowCollector<Resource<Any?>> {

    /**
     * The downstream emit is awaited inside mapAndEmit, so a slow downstream collector slows the
     * upstream flow as well.
     */
    override suspend fun emit(response: Resource<Any?>) = mapAndEmit(response)

    private suspend fun mapAndEmit(response: Resource<Any?>) {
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
