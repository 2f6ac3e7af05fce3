/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.sybelix.trading.ui.tradeRequestSeller.makePaymentSeller;

public abstract class MakePaymentBase {
}
