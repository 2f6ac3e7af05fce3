/*
 * Forwards each Resource it collects to a wrapped downstream collector, rebuilding Error,
 * LoadingState and Success with the same exception, loading flag or data, so the values arrive in
 * the order received.
 */
package com.sybelix.trading.business.repository

import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import kotlinx.coroutines.flow.FlowCollector

class ReceivedTradeRequestDetailsCollector(private val downstream: FlowCollector<Resource<Any?>>) : FlowCollector<Resource<Any?>> {
    /**
     * Returns only after the downstream emit has finished, because every call in the chain
     * suspends, so the upstream producer waits for the consumer.
     */
    override suspend fun emit(value: Resource<Any?>) {
        handleResult(value)
    }
    private suspend fun handleResult(resource: Resource<Any?>){
        when(resource){
            is Error -> {
                downstream.emit(Error(resource.exception))
            }
            is LoadingState -> {
                downstream.emit(LoadingState(resource.isLoading))
            }
            is Success -> {
                val data = resource.data
                data.toString()
                downstream.emit(Success(data))
            }
        }
    }
}
