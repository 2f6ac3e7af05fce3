/*
 * Converts the ViewState stream from the order-id network call into the domain order response. It
 * does this as a FlowCollector wrapped around the caller's downstream collector. Each value is
 * matched by type. A success payload is copied field by field into the domain model. Loading and
 * error states are re-emitted as new instances carrying the same flag or exception.
 */
package com.sybelix.common.business.data.network.razorpayPayment

import app.payment.model.getOrderIdResponse as GetOrderIdResponse
import app.payment.model.OrderData
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import com.sybelix.common.datasource.network.models.razorpayPayment.GetOrderIdNetworkResponse
import kotlinx.coroutines.flow.FlowCollector

internal class OrderIdFlowMapper(
    private val downstream: FlowCollector<ViewState>,
    private val owner: RazorPayGetOrderIdDataSourceImpl
) : FlowCollector<ViewState> {
    override suspend fun emit(value: ViewState) = mapOrderIdResult(value)

     /**
      * A value that is none of the three handled types emits nothing downstream.
      */
     private suspend fun  mapOrderIdResult(value: ViewState){
        when (value){
            is ResultSuccess -> {
                // The cast smart-casts value.data for the reads below. A payload of any other type
                // throws ClassCastException here, which fails the collecting flow.
                value.data as GetOrderIdNetworkResponse
                value.data.status
                val outputOrderIdResponse = GetOrderIdResponse(
                    status = value.data.status,
                    message = value.data.message,
                    statusCode = value.data.statusCode,
                    data = OrderData(
                        id = value.data.data.id,
                        currency = value.data.data.currency,
                        amount = value.data.data.amount,
                        razorpayKeyId = value.data.data.razorpayKeyId
                    )
                )
                downstream.emit(ResultSuccess(data = outputOrderIdResponse))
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
