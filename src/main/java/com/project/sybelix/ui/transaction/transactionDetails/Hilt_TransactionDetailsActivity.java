/*
 * Injects TransactionDetailsActivity's fields through Hilt as soon as a context becomes available.
 * The listener is registered in the constructor so it is in place before creation. The injected
 * flag stops repeated callbacks from injecting again.
 */
package com.project.sybelix.ui.transaction.transactionDetails;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.sybelix.common.ui.base.BaseActivity;

public abstract class Hilt_TransactionDetailsActivity extends BaseActivity {
  private boolean injected = false;

  public Hilt_TransactionDetailsActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor because context-available callbacks fire during creation,
    // before any subclass code could add one.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    // Later context callbacks skip injection once this flag is set.
    if (!injected) {
      injected = true;
      ((TransactionDetailsActivity_GeneratedInjector) generatedComponent()).injectTransactionDetailsActivity((TransactionDetailsActivity) this);
    }
  }

  @Override
  public abstract void showNetworkSnackBar(boolean show);
}
