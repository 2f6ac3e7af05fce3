/*
 * Relays each Resource from an upstream flow to downstream, rebuilding it as a new Error,
 * LoadingState or Success with the same exception, loading flag or data.
 * TradingSellOfferDetailsRepositoryGetSellOfferDetails2 collects offer details through it.
 */
package com.sybelix.trading.business.repository.selloffer

import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import kotlinx.coroutines.flow.FlowCollector

class SellOfferDetailsCollector<T> (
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
                downstream.emit(Success(resourceResult.data))
            }
        }
    }
}
