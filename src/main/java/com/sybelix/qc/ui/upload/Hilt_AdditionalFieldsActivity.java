/*
 * Activity base that lazily creates an ActivityComponentManager on first request. Once a context
 * is available, it requests the AdditionalFieldsComponent a single time. Its default view model
 * factory is wrapped by Hilt's activity factory.
 */
package com.sybelix.qc.ui.upload;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_AdditionalFieldsActivity extends AppCompatActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_AdditionalFieldsActivity() {
        // Runs when the activity's context becomes available; the injected flag stops any later
        // run from looking the component up again.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((AdditionalFieldsComponent) generatedComponent()).getClass();
            }
        });
    }

    @Override
    // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field builds only one manager, even if first
        // calls come from several threads at once.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new ActivityComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }
}
