/*
 * Empty marker type that the RTGS payment activity casts its component to.
 */
package com.sybelix.listing.ui.myCart.paymentDetails;

public interface PaymentDetailsComponent {
}
