/*
 * Base activity that gives the rating screen a Hilt activity component. A context-available
 * listener registered in the constructor fetches the component once via generatedComponent and
 * checks it against AddRatingEntryPoint. getDefaultViewModelProviderFactory wraps the default
 * factory so that Hilt view models resolve from that component.
 */
package com.sybelix.common.ui.activities.rating;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AddRatingActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile pairs with the lock below, so a manager published by one thread is seen complete by
     * others.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only the first caller pays for the lock and builds the
        // ActivityComponentManager, and later calls read the field directly.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    public Hilt_AddRatingActivity() {
        super();
        // Runs once a context exists; the injected flag ensures the component lookup happens only
        // on the first call.
        this.addOnContextAvailableListener(context -> {
    if (!injected) {
        injected = true;
        ((AddRatingEntryPoint) generatedComponent()).getClass();
    }
});
    }
}
