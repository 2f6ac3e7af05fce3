/*
 * Abstract class with no members; EmdPaymentDefaults extends it.
 */
package com.sybelix.trading.ui.emdTransaction.emdpayment;

public abstract class EmdPaymentBase {
}
