/*
 * Holds one shared instance of this empty MakePaymentBase subclass.
 */
package com.sybelix.trading.ui.tradeRequestSeller.makePaymentSeller;

public final class MakePaymentIdle extends MakePaymentBase {
    public static final MakePaymentIdle INSTANCE = new MakePaymentIdle();
}
