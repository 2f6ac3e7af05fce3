/*
 * A PaymentDetailsState value with no fields, kept as one shared instance.
 */
package com.sybelix.listing.ui.myCart.paymentDetails

object PaymentDetailsIdleState : PaymentDetailsState()
