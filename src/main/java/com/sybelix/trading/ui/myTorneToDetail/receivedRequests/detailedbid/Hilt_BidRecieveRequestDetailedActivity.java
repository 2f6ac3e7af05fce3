/*
 * Abstract AppCompatActivity base that ties the activity to a dependency-injection component. The
 * constructor registers a context-available listener that casts the component, once, to
 * BidRecieveRequestDetailedEntryPoint from the bidrequest package. generatedComponent creates the
 * ActivityComponentManager lazily under a lock. The default ViewModel factory comes from
 * DefaultViewModelFactories, with the standard factory handed in.
 */
package com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_BidRecieveRequestDetailedActivity extends AppCompatActivity implements GeneratedComponentManager {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set inside the listener so the entry-point cast happens at most once per activity instance.
     */
    public boolean injected = false;

    public Hilt_BidRecieveRequestDetailedActivity() {
        // Added in the constructor so the listener exists before context-available callbacks run
        // during creation.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((bidrequest.BidRecieveRequestDetailedEntryPoint) generatedComponent()).getClass();
            }
        });
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field ensures a single ActivityComponentManager is created even if
        // threads race.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
