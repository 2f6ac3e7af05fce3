/*
 * Hilt base for the seller trade detail activity: its constructor registers a listener that looks
 * up the activity component once, when a context becomes available. The component manager is
 * created lazily under a lock, and view-model creation goes through a Hilt-wrapped factory.
 */
package com.sybelix.trading.ui.myTrades.seller;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_SellerTradeDetailActivity extends AppCompatActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public Hilt_SellerTradeDetailActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // The listener may fire more than once; the injected flag limits the component lookup to
        // the first call.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((SellerComponent) generatedComponent()).getClass();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation on the volatile field; the lock is held only while the manager
        // is missing.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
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
