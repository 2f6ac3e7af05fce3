package com.sybelix.common.ui.activities.razorPayPaymentGateway;

/**
 * Empty abstract base type for payment events, with no members.
 */
public abstract class PaymentEvent {
}
