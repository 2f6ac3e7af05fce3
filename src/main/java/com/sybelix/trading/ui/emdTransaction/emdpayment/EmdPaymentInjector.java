package com.sybelix.trading.ui.emdTransaction.emdpayment;

/**
 * Type that the generated component of {@link EmdPaymentTransactionHiltFragment} is cast to on attach.
 */
public interface EmdPaymentInjector {

}
