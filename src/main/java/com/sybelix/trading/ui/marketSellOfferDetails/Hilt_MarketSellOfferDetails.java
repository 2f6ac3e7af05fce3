/*
 * Base activity that builds one ActivityComponentManager per instance on first use and exposes its
 * component. The first time a context is available, it casts that component to the sell-offer
 * entry point type. Its default view-model factory is taken from Hilt's activity factory helper,
 * with the superclass factory passed in as well.
 */
package com.sybelix.trading.ui.marketSellOfferDetails;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MarketSellOfferDetails extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_MarketSellOfferDetails() {
        // The listener can fire more than once. Because injected is set before the cast, the cast
        // runs only once, and a cast that throws is not retried.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((marketoffer.MarketSellOfferDetailsEntryPoint) generatedComponent()).getClass();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile read skips the lock once a manager exists, and the
        // second check inside the lock stops two racing threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
