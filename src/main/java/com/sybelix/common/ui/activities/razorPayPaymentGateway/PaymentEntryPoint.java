package com.sybelix.common.ui.activities.razorPayPaymentGateway;

/**
 * Method-free interface that the payment activity's component is cast to on first context.
 */
public interface PaymentEntryPoint {
}
