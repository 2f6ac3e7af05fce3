/*
 * Base for the dynamic form activity that builds its Hilt component lazily and runs injection once
 * a context is available. The component manager is created on the first generatedComponent call,
 * using double-checked locking on componentLock. The default ViewModel factory is wrapped by
 * Hilt's activity factory.
 */
package com.sybelix.listing.ui.form;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_DynamicFormActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * Volatile so that a thread reading it non-null outside the lock also sees a fully built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_DynamicFormActivity() {
        addOnContextAvailableListener(context -> {
            // Only the first context-available callback injects; later callbacks skip the cast
            // entirely.
            if (!injected) {
                injected = true;
                ((dynamicform.DynamicFormEntryPoint) generatedComponent()).getClass();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (componentLock) {
                // Re-checked inside the lock so that two racing threads build only one manager.
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
