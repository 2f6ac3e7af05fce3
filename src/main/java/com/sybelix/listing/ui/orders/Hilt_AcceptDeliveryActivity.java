/*
 * Hilt injection base for AcceptDeliveryActivity. The constructor registers a listener so that
 * inject runs once a Context is available. inject asks generatedComponent for the activity
 * component, which is built lazily, and passes the activity to the AcceptDeliveryEntryPoint
 * method. getDefaultViewModelProviderFactory hands the framework's default factory to Hilt's
 * DefaultViewModelFactories.
 */
package com.sybelix.listing.ui.orders;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AcceptDeliveryActivity extends AppCompatActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_AcceptDeliveryActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check under the lock keeps two racing threads from each creating one.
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
            // The flag is set before the call, so a repeated context callback does nothing. The
            // cast fails unless this instance is an AcceptDeliveryActivity.
            injected = true;
            ((AcceptDeliveryEntryPoint) generatedComponent()).injectAcceptDeliveryActivity(((AcceptDeliveryActivity) this));
        }
    }
}
