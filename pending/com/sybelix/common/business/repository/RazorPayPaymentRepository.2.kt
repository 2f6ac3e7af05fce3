package com.sybelix.common.business.repository

import app.payment.model.CreateTransactionRequest
import app.payment.model.getOrderIdRequest as GetOrderIdRequest
import com.sybelix.common.business.data.network.razorpayPayment.RazorPayGetOrderIdDataSource
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import app.result.ViewState

class RazorPayPaymentRepository(
  private val razorPayGetOrderIdDataSource: RazorPayGetOrderIdDataSource,
){

  /**
   * Cold flow: the order id request is made on each collection, not when this function is called.
   */
  fun getOrderId(authToken: String, request: GetOrderIdRequest) = flow<ViewState> {
    razorPayGetOrderIdDataSource.getOrderId(authToken, request).collect(RazorPayOrderIdResultCollector(this))
  }

  /**
   * Each collection of this flow calls createTransaction again, so collecting twice makes two
   * calls.
   */
  fun createTransaction(authToken: String, request: CreateTransactionRequest) = flow<ViewState> {
    razorPayGetOrderIdDataSource.createTransaction(authToken, request).collect(RazorPayTransactionResultCollector(this))
  }

  /**
   * Unlike the other two methods, states are passed through emitAll with no collector, so each
   * ViewState reaches the caller as the source emitted it.
   */
  fun subscribeToWallet(authToken: String, userId: String) = flow<ViewState> {
    emitAll(razorPayGetOrderIdDataSource.subscribeToWallet(authToken, userId))
  }

}
