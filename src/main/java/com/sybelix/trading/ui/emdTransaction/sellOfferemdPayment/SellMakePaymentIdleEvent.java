/*
 * Event with no data, shared through the single INSTANCE field.
 */
package com.sybelix.trading.ui.emdTransaction.sellOfferemdPayment;

public final class SellMakePaymentIdleEvent extends SellMakePaymentEvent {
   public static final SellMakePaymentIdleEvent INSTANCE = new SellMakePaymentIdleEvent();

}
