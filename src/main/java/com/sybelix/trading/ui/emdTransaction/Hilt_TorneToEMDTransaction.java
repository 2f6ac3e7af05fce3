/*
 * Base activity that binds a subclass to the Hilt activity component. On the first
 * context-available callback the constructor's listener fetches the component and casts it to
 * emd.TorneToEMDTransactionEntryPoint. generatedComponent creates the ActivityComponentManager
 * once, using double-checked locking on componentLock. ViewModel creation goes through Hilt's
 * activity factory, which wraps the inherited default.
 */
package com.sybelix.trading.ui.emdTransaction;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_TorneToEMDTransaction extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * Volatile so the lock-free read in generatedComponent never sees a partly built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public Hilt_TorneToEMDTransaction() {
        addOnContextAvailableListener(context -> {
            // Once set, the flag keeps later callbacks from repeating the cast.
            if (!injected) {
                injected = true;
                ((emd.TorneToEMDTransactionEntryPoint) generatedComponent()).getClass();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
              // Rechecked inside the lock so only one thread creates the manager.
              if (componentManager == null) {
                componentManager = new ActivityComponentManager(this);
              }
            }
        }
        return componentManager.generatedComponent();
    }
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The inherited factory becomes the delegate inside Hilt's activity factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
