/*
 * Empty interface that the payment fragment base casts its component to.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.makepayment;

public interface MakePaymentFragmentInjector {}
