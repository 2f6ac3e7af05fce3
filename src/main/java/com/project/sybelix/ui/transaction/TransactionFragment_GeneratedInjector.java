/*
 * Lets the Hilt component inject a TransactionFragment's fields.
 */
package com.project.sybelix.ui.transaction;

public interface TransactionFragment_GeneratedInjector {
  void injectTransactionFragment(TransactionFragment transactionFragment);
}
