/*
 * Caches one key-provider instance, created at class load, for create() to return.
 */
package com.project.sybelix.ui.transaction;

public abstract class TransactionViewModelKeyFactoryHolder {
  public static final TransactionViewModel_HiltModules_KeyModule_ProvideFactory provideFactory = new TransactionViewModel_HiltModules_KeyModule_ProvideFactory();
}
