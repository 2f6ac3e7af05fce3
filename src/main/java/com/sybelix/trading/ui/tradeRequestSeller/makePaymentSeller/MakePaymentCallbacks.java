/*
 * Empty interface that the activity casts its generated component to.
 */
package com.sybelix.trading.ui.tradeRequestSeller.makePaymentSeller;

public interface MakePaymentCallbacks {
}
