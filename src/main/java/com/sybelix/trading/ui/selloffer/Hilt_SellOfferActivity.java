/*
 * Base activity that connects SellOfferActivity to Hilt. The constructor registers a
 * context-available listener that fetches the component on the first callback, and ViewModels come
 * from Hilt's activity factory.
 */
package com.sybelix.trading.ui.selloffer;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_SellOfferActivity extends AppCompatActivity implements GeneratedComponentManager {

    /**
     * Created on the first generatedComponent call; volatile so the unlocked first check sees a
     * fully built manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock;

    public boolean injected = false;

    public Hilt_SellOfferActivity() {
        super();
        componentLock = new Object();
        // Registered in the constructor so it is in place before the context becomes available;
        // injected stops repeat lookups.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((app.ui.injection.SellOfferComponent) generatedComponent()).getClass();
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
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
