/*
 * Connects an activity to Hilt. A context-available listener, added in the constructor, requests
 * the generated component once and casts it to ReceivedRequestEMDPaymentEntryPoint. The
 * ActivityComponentManager is created on first request, and the default ViewModel factory is
 * wrapped by Hilt's activity factory.
 */
package com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.makePayment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ReceivedRequestEMDPayment extends AppCompatActivity implements GeneratedComponentManager {

    public volatile ActivityComponentManager component;

    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_ReceivedRequestEMDPayment() {
        addOnContextAvailableListener(context -> {
            // The flag makes the cast run at most once per instance even if the listener fires
            // again.
            if (!injected) {
                injected = true;
                ((ReceivedRequestEMDPaymentEntryPoint) generatedComponent()).getClass();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read avoids locking once the manager exists, and
        // the recheck inside the lock prevents two managers being built.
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
