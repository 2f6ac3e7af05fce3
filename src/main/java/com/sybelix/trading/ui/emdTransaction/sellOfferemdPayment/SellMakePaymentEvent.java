/*
 * Root type for make-payment events, with no state of its own.
 */
package com.sybelix.trading.ui.emdTransaction.sellOfferemdPayment;

public abstract class SellMakePaymentEvent {

}
