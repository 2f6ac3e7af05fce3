/*
 * Lets the Hilt component inject a TransactionDetailsActivity's fields.
 */
package com.project.sybelix.ui.transaction.transactionDetails;

public interface TransactionDetailsActivity_GeneratedInjector {
  void injectTransactionDetailsActivity(TransactionDetailsActivity transactionDetailsActivity);
}
