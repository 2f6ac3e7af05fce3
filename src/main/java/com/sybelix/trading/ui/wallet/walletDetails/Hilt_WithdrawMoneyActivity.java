/*
 * Activity base that lazily builds a Hilt activity component and, when a context first becomes
 * available, fetches it and casts it to WalletDetailsCallback a single time. Its ViewModel factory
 * is Hilt's activity factory layered over the default one.
 */
package com.sybelix.trading.ui.wallet.walletDetails;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_WithdrawMoneyActivity extends AppCompatActivity
    implements GeneratedComponentManager {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_WithdrawMoneyActivity() {
    // The listener is attached in the constructor, before creation starts, so it can run when the
    // context arrives; the injected flag keeps later firings from repeating the cast.
    addOnContextAvailableListener(context -> {
        if (!injected) {
            injected = true;
            ((WalletDetailsCallback) generatedComponent()).getClass();
        }
    });
  }

  /**
   * Fast unlocked check first, then a locked recheck, so at most one manager is created and every
   * caller gets the same component.
   */
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
