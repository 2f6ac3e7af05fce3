/*
 * Holds one shared instance of this empty EmdPaymentBase subclass.
 */
package com.sybelix.trading.ui.tradeRequestSeller.emdPayment;

public final class EmdPaymentIdle extends EmdPaymentBase {
    public static final EmdPaymentIdle INSTANCE = new EmdPaymentIdle();
}
