/*
 * Hilt module shapes for TransactionViewModel: KeyModule returns its fully qualified class name as
 * the map key, and BindsModule maps it to ViewModel.
 */
package com.project.sybelix.ui.transaction;

import androidx.lifecycle.ViewModel;

public final class TransactionViewModel_HiltModules {
  private TransactionViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.project.sybelix.ui.transaction.TransactionViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(TransactionViewModel vm);
  }
}
