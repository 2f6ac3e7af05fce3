/*
 * Activity base whose constructor registers a context-available listener that, on its first call
 * only, builds the generated component and casts it to SuccessScreenMarker. The
 * ActivityComponentManager is created lazily in generatedComponent under double-checked locking,
 * and the default ViewModel factory is routed through DefaultViewModelFactories with the
 * superclass factory passed in.
 */
package com.sybelix.trading.ui.successScreen;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SuccessScreenActivity extends AppCompatActivity implements GeneratedComponentManager {
  /**
   * Volatile so that a manager published inside the lock is seen fully built by threads that read
   * it without locking.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_SuccessScreenActivity() {
    super();
    addOnContextAvailableListener(context -> {
        if (!injected) {
            injected = true;
            ((SuccessScreenMarker) generatedComponent()).getClass();
        }
    });
  }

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
