/*
 * Base activity that creates its Hilt activity component lazily and checks it once the activity
 * has a context. The constructor registers a listener whose first call casts the component to the
 * entry point type, so a mismatched component fails there with ClassCastException. View models are
 * created through Hilt's activity factory, which wraps the framework default.
 */
package com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.detailedOffer;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_RecieveRequestDetailedActivity extends AppCompatActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_RecieveRequestDetailedActivity() {
        // Registered in the constructor so it is in place before the activity is created; injected
        // limits the cast to the first callback.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((offerrequest.RecieveRequestDetailedEntryPoint) generatedComponent()).getClass();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked lock on a volatile field, so racing threads create one manager and every
        // thread sees it fully built.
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
