/*
 * Empty abstract base class, extended here by MakePaymentNoOpState.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.makepayment;

public abstract class MakePaymentState {}
