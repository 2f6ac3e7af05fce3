/*
 * Passes each Resource to the downstream collector as the same kind of value, rebuilt from its
 * payload, one emission per input and in order.
 */
package com.sybelix.trading.business.repository

import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import kotlinx.coroutines.flow.FlowCollector

class WalletWithdrawResultCollector<T>(
    private val downstream: FlowCollector<Resource<T>>
) : FlowCollector<Resource<T>> {


    override suspend fun emit(value: Resource<T>) {

        // Because its value is returned, this when is an expression, so the compiler requires it
        // to handle every Resource case.
        return when (value) {

            is Success -> {
                downstream.emit((Success(value.data)))
            }
            is Error -> {
                downstream.emit(Error(value.exception))
            }
            is LoadingState -> {
                downstream.emit(LoadingState(value.isLoading))
            }
        }
    }
}
