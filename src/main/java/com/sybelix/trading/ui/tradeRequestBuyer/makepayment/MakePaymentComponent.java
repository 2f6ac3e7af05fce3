/*
 * Empty interface that the payment activity casts its Hilt component to.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.makepayment;

public interface MakePaymentComponent {}
