/*
 * Abstract AppCompatActivity base that lazily builds one Hilt ActivityComponentManager per
 * instance and returns its component. When a context becomes available, the listener fetches that
 * component once and casts it to ViewBusinessListingsComponent. ViewModels come from Hilt's
 * activity factory, which wraps the default factory.
 */
package com.sybelix.listing.ui.viewBusinessListings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ViewBusinessListingsActivity extends AppCompatActivity implements GeneratedComponentManager {

    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_ViewBusinessListingsActivity() {
        addOnContextAvailableListener(context -> {
            // The flag stops the cast from running again on later context events.
            if (!injected) {
                injected = true;
                ((ViewBusinessListingsComponent) generatedComponent()).getClass();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field and componentLock mean racing threads build
        // only one manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
