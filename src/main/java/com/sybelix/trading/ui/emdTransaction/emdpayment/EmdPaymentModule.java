package com.sybelix.trading.ui.emdTransaction.emdpayment;

/**
 * Type that the generated component of {@link EmdDetailsHiltFragment} is cast to on attach.
 */
public interface EmdPaymentModule {
}
