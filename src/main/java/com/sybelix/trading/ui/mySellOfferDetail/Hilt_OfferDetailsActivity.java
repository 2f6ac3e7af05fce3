/*
 * Connects an activity to Hilt. The constructor registers a context-available listener. The first
 * time it fires, the listener requests the generated component and casts it to
 * OfferDetailsEntryPoint, which declares nothing to inject. The component manager is built lazily
 * on the first request, and ViewModels come from Hilt's activity factory wrapped around the
 * default one.
 */
package com.sybelix.trading.ui.mySellOfferDetail;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_OfferDetailsActivity extends AppCompatActivity implements GeneratedComponentManager {

    public volatile ActivityComponentManager component;

    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_OfferDetailsActivity() {
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((OfferDetailsEntryPoint) generatedComponent()).getClass();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile field lets callers skip the lock once the manager
        // exists, and the second null check under the lock stops two threads from both building
        // one.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new ActivityComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getActivityFactory(this, superFactory);
    }
}
