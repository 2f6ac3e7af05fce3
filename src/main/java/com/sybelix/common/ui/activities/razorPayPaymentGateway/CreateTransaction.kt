/*
 * An event that carries a transaction request for the payment handler.
 */
package com.sybelix.common.ui.activities.razorPayPaymentGateway

import app.payment.model.CreateTransactionRequest

data class CreateTransaction(val request: CreateTransactionRequest) : PaymentEvent()
