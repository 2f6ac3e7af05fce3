/*
 * Abstract AppCompatActivity base that joins Hilt: a constructor-registered listener checks once
 * that the component is a TradeStatusCallback, the manager is created lazily under a lock, and
 * ViewModels use Hilt's activity factory.
 */
package com.sybelix.trading.ui.myTrades.buyer.tradeStatus;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_TradeStatusEMDPayment extends AppCompatActivity implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_TradeStatusEMDPayment() {
        // Runs when the context becomes available inside ComponentActivity.onCreate; the flag
        // keeps the cast, which throws ClassCastException on a mismatch, to one run.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((TradeStatusCallback) generatedComponent()).getClass();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked on the volatile field so concurrent first calls share a single
        // ActivityComponentManager.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
