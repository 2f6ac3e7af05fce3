/*
 * Base activity that creates its Hilt ActivityComponentManager lazily under a lock. It looks up
 * the component once, cast to MakePaymentComponent, when the activity's context becomes available.
 * View models come from Hilt's activity factory, which receives the superclass factory as its
 * fallback.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.makepayment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MakePaymentActivity extends AppCompatActivity
        implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked creation below publishes a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_MakePaymentActivity() {
        // The listener runs during activity creation, and the injected flag keeps the component
        // lookup to one time.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                // Resolves the component; nothing is injected into this activity.
                ((MakePaymentComponent) generatedComponent()).getClass();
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
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
