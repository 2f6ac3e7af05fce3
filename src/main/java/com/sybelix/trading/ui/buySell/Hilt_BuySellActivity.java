/*
 * Base activity that links itself to a dependency component. The constructor registers a listener
 * that fetches the component once, as soon as a context is available. generatedComponent builds
 * the ActivityComponentManager lazily on first use and returns its component. The default
 * view-model factory is wrapped by the Hilt activity factory around the factory the superclass
 * supplies.
 */
package com.sybelix.trading.ui.buySell;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_BuySellActivity extends AppCompatActivity implements GeneratedComponentManager {
  public boolean injected = false;

  public Hilt_BuySellActivity() {
    addOnContextAvailableListener(context -> {
        if (!injected) {
            // Set before the lookup, so if the cast throws, a later context does not retry it.
            injected = true;
            ((BuySellEntryPoint) generatedComponent()).getClass();
        }
    });
  }

  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // The volatile field lets the unlocked check see a fully built manager, and the lock keeps
      // two threads from each building one.
      synchronized (componentManagerLock) {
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
