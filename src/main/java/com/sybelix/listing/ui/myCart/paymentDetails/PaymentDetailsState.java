/*
 * Empty abstract base type for payment details state; it declares no members.
 */
package com.sybelix.listing.ui.myCart.paymentDetails;

public abstract class PaymentDetailsState {
}
