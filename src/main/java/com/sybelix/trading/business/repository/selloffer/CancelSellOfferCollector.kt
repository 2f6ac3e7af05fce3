/*
 * Relays each Resource from an upstream flow to downstream. Each one is rebuilt as a new Error,
 * LoadingState or Success with the same exception, loading flag or data.
 * TradingCancelSellOfferRepositoryCancelSellOffer2 collects its cancel flow through it.
 */
package com.sybelix.trading.business.repository.selloffer

import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import kotlinx.coroutines.flow.FlowCollector

class CancelSellOfferCollector<T> (
    val downstream: FlowCollector<Resource<T>>
) : FlowCollector<Resource<T>> {

    override suspend fun emit(resourceResult: Resource<T>) {
        when (resourceResult) {
            is Error -> {
                downstream.emit(Error(resourceResult.exception))
            }
            is LoadingState -> {
                downstream.emit(LoadingState(resourceResult.isLoading))
            }
            is Success -> {
                // the value is read but not used
                resourceResult.data.toString()
                // The same data reference goes into a fresh Success, so downstream gets a new
                // wrapper rather than the upstream instance.
                downstream.emit(Success(resourceResult.data))
            }
        }
    }
}
