/*
 * Declares an empty abstract class with no members at all.
 */
package com.sybelix.trading.ui.tradeRequestSeller.emdPayment;

public abstract class EmdPaymentUiState {
}
