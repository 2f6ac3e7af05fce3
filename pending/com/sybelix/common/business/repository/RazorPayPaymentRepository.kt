package com.sybelix.common.business.repository

import com.sybelix.common.business.data.network.razorpayPayment.RazorPayGetOrderIdDataSource
import app.payment.model.CreateTransactionRequest
import app.payment.model.getOrderIdRequest as GetOrderIdRequest
import kotlinx.coroutines.flow.flow

/**
 * Each call builds a new cold flow; collecting it twice repeats the underlying request.
 */
class RazorPayPaymentRepository(private val razorPayDataSource: RazorPayGetOrderIdDataSource) {

    /**
     * The auth token goes through untouched.
     */
    fun createTransaction(authToken: String, transactionRequest: CreateTransactionRequest) = flow {
        razorPayDataSource.getTransactionId(authToken, transactionRequest).collect {
            emit(it)
        }
    }

    fun getOrderId(authToken: String, orderIdRequest: GetOrderIdRequest) = flow {
        razorPayDataSource.getOrderId(authToken, orderIdRequest).collect {
            emit(it)
        }
    }

    /**
     * The request is passed as a raw string, unlike the typed models used by the other two calls.
     */
    fun subscribeToWallet(authToken: String, request: String) = flow {
        razorPayDataSource.subscribeToWallet(authToken, request).collect {
            emit(it)
        }
    }


}
