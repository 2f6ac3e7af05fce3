package com.sybelix.trading.business.data.network.viewTradeRequest

import app.result2.Resource
import java.util.Objects
import kotlinx.coroutines.flow.FlowCollector

/**
 * Re-emits each upstream Resource into the wrapping flow's collector, rebuilding Error,
 * LoadingState and Success around the same payload.
 */
class ResultForwardingCollector<T : Any>(
    private val downstream: FlowCollector<Resource<T>>
) : FlowCollector<Resource<T>> {

    override suspend fun emit(value: Resource<T>) {
        handleResult(value)
    }

    private suspend fun handleResult(value: Resource<T>) {
        // Values go downstream one by one, in arrival order.
        when (value) {
            is Resource.Error -> {
                downstream.emit(Resource.Error(value.exception))
            }
            is Resource.LoadingState -> {
                downstream.emit(Resource.LoadingState(value.isLoading))
            }
            is Resource.Success -> {
                Objects.toString(value.data)
                downstream.emit(Resource.Success(value.data))
            }
        }
    }
}
