/*
 * Re-emits each Error, LoadingState and Success from the cancel-sell-offer stream to a downstream
 * collector, rebuilding each one as a new instance with the same exception, loading flag or
 * payload.
 */
package com.sybelix.trading.business.data.network.selloffer.cancelselloffer

import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import java.util.Objects
import kotlinx.coroutines.flow.FlowCollector

class CancelSellOfferResultCollector(
    val downstream: FlowCollector<Resource<Any?>>,
) : FlowCollector<Resource<Any?>> {
    suspend fun mapAndEmit(value: Resource<Any?>) {
        // A value that matches none of these three branches is not forwarded.
        when (value) {
            is Error -> downstream.emit(Error(value.exception))
            is LoadingState -> downstream.emit(LoadingState(value.isLoading))
            is Success -> {
                // The string form of the payload is computed but not used.
                Objects.toString(value.data)
                downstream.emit(Success(value.data))
            }
        }
    }

    override suspend fun emit(value: Resource<Any?>) {
        mapAndEmit(value)
    }
}
