/*
 * Hilt base that injects PurchaseOrderDetailsActivity. A context-available listener added in the
 * constructor triggers inject. inject fetches the activity component from generatedComponent and
 * calls the PurchaseOrderDetailsEntryPoint method with this activity.
 * getDefaultViewModelProviderFactory wraps the framework factory through
 * DefaultViewModelFactories.
 */
package com.sybelix.listing.ui.purchaseOrderDetails;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_PurchaseOrderDetailsActivity extends AppCompatActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_PurchaseOrderDetailsActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // The manager is created at most once: the outer null check avoids locking after creation,
        // and the inner check handles a thread that lost the race.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Injects the activity's dependencies once, through its entry point.
     */
    void inject() {
        if (!injected) {
            // The flag is set first, so later callbacks skip injection, including after a call
            // that threw. The cast requires a PurchaseOrderDetailsActivity.
            injected = true;
            ((PurchaseOrderDetailsEntryPoint) generatedComponent())
                    .injectPurchaseOrderDetailsActivity(((PurchaseOrderDetailsActivity) this));
        }
    }
}
