/*
 * Relays the transaction-creation ViewState stream to a downstream collector. Any success payload
 * is replaced with the flag true. Loading and error states are re-emitted with the same flag or
 * exception.
 */
package com.sybelix.common.business.data.network.razorpayPayment

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

internal class TransactionIdFlowMapper(
    private val downstream: FlowCollector<ViewState> ,
) : FlowCollector<ViewState> {
    override suspend fun emit(value: ViewState) = mapTransactionIdResult(value)

    private suspend fun  mapTransactionIdResult(value: ViewState){
        // Values of any other ViewState type are not forwarded.
        when (value){
            is ResultSuccess -> {
                value.data.toString()
                downstream.emit(ResultSuccess(true))

            }
            is LoadingState -> {
                downstream.emit(LoadingState(isLoading = value.isLoading))
            }
            is ResultError -> {
                downstream.emit(ResultError(exception = value.exception))

            }
        }

    }
}
