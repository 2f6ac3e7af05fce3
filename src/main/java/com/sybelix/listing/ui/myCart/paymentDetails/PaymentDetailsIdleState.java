package com.sybelix.listing.ui.myCart.paymentDetails;

/**
 * Stateless idle state; share the single instance.
 */
public final class PaymentDetailsIdleState extends PaymentDetailsState{

    public static final PaymentDetailsIdleState INSTANCE = new PaymentDetailsIdleState();
}
