/*
 * Payment state with no fields, exposed through one shared static instance.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.makepayment;

public final class MakePaymentNoOpState extends MakePaymentState {
    public final static MakePaymentNoOpState instance = new MakePaymentNoOpState();
}
