package com.sybelix.common.ui.activities.razorPayPaymentGateway

import app.payment.model.getOrderIdRequest as GetOrderIdRequest

/**
 * Payment event that requests an order id for the given [request].
 */
data class GetOrderId(val request: GetOrderIdRequest):PaymentEvent()
