/*
 * Empty EmdPaymentBase subtype whose single shared instance is INSTANCE.
 */
package com.sybelix.trading.ui.emdTransaction.emdpayment;

public final class EmdPaymentDefaults extends EmdPaymentBase {
  public static final EmdPaymentDefaults INSTANCE = new EmdPaymentDefaults();

}
