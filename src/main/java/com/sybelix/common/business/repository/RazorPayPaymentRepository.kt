package com.sybelix.common.business.repository

import com.sybelix.common.business.data.network.razorpayPayment.RazorPayGetOrderIdDataSource
import app.payment.model.CreateTransactionRequest
import app.payment.model.getOrderIdRequest as GetOrderIdRequest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import app.result.ViewState

/**
 * Each call builds a new cold flow; collecting it twice repeats the underlying request.
 */
class RazorPayPaymentRepository(
  private val razorPayGetOrderIdDataSource: RazorPayGetOrderIdDataSource,
){
  /**
   * Cold flow: the order id request is made on each collection, not when this function is called.
   * The auth token goes through untouched.
   */
  fun getOrderId(authToken: String, request: GetOrderIdRequest) = flow<ViewState> {
    razorPayGetOrderIdDataSource.getOrderId(authToken, request).collect(RazorPayOrderIdResultCollector(this))
  }

  /**
   * Each collection of this flow calls createTransaction again, so collecting twice makes two
   * calls.
   */
  fun createTransaction(authToken: String, request: CreateTransactionRequest) = flow<ViewState> {
    razorPayGetOrderIdDataSource.getTransactionId(authToken, request).collect(RazorPayTransactionResultCollector(this))
  }

  /**
   * Unlike the other two methods, states are passed through emitAll with no collector, so each
   * ViewState reaches the caller as the source emitted it. The request is passed as a raw string
   * (the amount), unlike the typed models used by the other two calls.
   */
  fun subscribeToWallet(authToken: String, request: String) = flow<ViewState> {
    emitAll(razorPayGetOrderIdDataSource.subscribeToWallet(request, authToken))
  }
}
