/*
 * Base activity that connects a subclass to the Hilt activity component. Its constructor adds a
 * context-available listener that, once only, fetches the component and casts it to
 * torneto.TorneToEntryPoint. generatedComponent lazily creates a single ActivityComponentManager
 * using double-checked locking. The default ViewModel factory is wrapped by Hilt's activity
 * factory helper.
 */
package com.sybelix.trading.ui.torneto;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_TorneToActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * Volatile so the first, unlocked check in generatedComponent reads a fully constructed
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_TorneToActivity() {
        addOnContextAvailableListener(context -> {
            // The flag stays true after the first callback, so the cast is not repeated.
            if (!injected) {
                injected = true;
                ((torneto.TorneToEntryPoint) generatedComponent()).getClass();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
              // Checked again under the lock so concurrent first calls build only one manager.
              if (componentManager == null) {
                componentManager = new ActivityComponentManager(this);
              }
            }
        }
        return componentManager.generatedComponent();
    }
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's helper takes the inherited factory as its fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
