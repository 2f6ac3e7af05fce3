/*
 * Base activity that connects a payment screen to Hilt. It creates an activity component lazily,
 * fetches it once when a context first becomes available, and supplies Hilt's view-model factory.
 */
package com.sybelix.trading.ui.tradeRequestSeller.makePaymentSeller;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_SellerMakePaymentActivity extends AppCompatActivity implements GeneratedComponentManager {

    /**
     * Volatile, so a thread that sees it non-null also sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_SellerMakePaymentActivity() {
        // Registered in the constructor so it runs once a context is available; injected stops a
        // second run. The cast throws ClassCastException if the component is not a
        // MakePaymentCallbacks.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((MakePaymentCallbacks) generatedComponent()).getClass();
            }
        });
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking keeps the activity to a single component manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Places Hilt's factory in front of the default one for view models created from this
     * activity.
     */
    @Override // androidx.activity.ComponentActivity
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
