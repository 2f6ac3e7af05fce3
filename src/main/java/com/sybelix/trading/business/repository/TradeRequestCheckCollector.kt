/*
 * Relays each collected Resource to a wrapped collector, rebuilding Error, LoadingState or Success
 * with the same exception, flag or data, so the downstream gets the same values in the same order.
 */
package com.sybelix.trading.business.repository

import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import kotlinx.coroutines.flow.FlowCollector

class TradeRequestCheckCollector(private val downstream: FlowCollector<Resource<Any?>>) : FlowCollector<Resource<Any?>> {
    override suspend fun emit(value: Resource<Any?>) {
        handleResult(value)
    }
    private suspend fun handleResult(resource: Resource<Any?>){
        // Only these three types are matched, with no else branch; any other Resource is dropped
        // without emitting anything.
        when(resource){
            is Error -> {
                downstream.emit(Error(resource.exception))
            }
            is LoadingState -> {
                downstream.emit(LoadingState(resource.isLoading))
            }
            is Success -> {
                val data = resource.data
                downstream.emit(Success(data))
            }
        }
    }
}
