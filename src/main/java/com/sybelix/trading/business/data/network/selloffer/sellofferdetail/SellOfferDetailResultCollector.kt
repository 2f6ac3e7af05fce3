/*
 * Forwards each Error, LoadingState and Success from the trade-request check to a downstream
 * collector as new instances carrying the same exception, flag or payload, without mapping the
 * data.
 */
package com.sybelix.trading.business.data.network.selloffer.sellofferdetail

import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import kotlinx.coroutines.flow.FlowCollector

class SellOfferDetailResultCollector(
    val downstream: FlowCollector<Resource<Any?>>,
) : FlowCollector<Resource<Any?>> {
    suspend fun mapAndEmit(value: Resource<Any?>) {
        when (value) {
            is Error -> downstream.emit(Error(value.exception))
            is LoadingState -> downstream.emit(LoadingState(value.isLoading))
            is Success -> {
                downstream.emit(Success(value.data))
            }
        }
    }

    /**
     * Every upstream value goes through mapAndEmit.
     */
    override suspend fun emit(value: Resource<Any?>) {
        mapAndEmit(value)
    }
}
