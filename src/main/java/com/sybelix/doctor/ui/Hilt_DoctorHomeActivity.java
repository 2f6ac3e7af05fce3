/*
 * Base activity that ties the doctor home screen into Hilt. It builds the activity component
 * lazily, once, and runs the injection step a single time when a context first becomes available.
 * It also routes default view-model creation through Hilt's factory.
 */
package com.sybelix.doctor.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;


public abstract class Hilt_DoctorHomeActivity extends ComponentActivity implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * volatile so that the double-checked lock in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public Hilt_DoctorHomeActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // The listener can fire again, for example after the activity is recreated, so the
        // injected flag keeps the body to one run.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((DoctorHomeActions) generatedComponent()).getClass();
            }
        });
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // The second null check, inside the lock, stops two threads that both saw null from
            // each creating a manager.
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the activity's own default factory, so Hilt-provided view models and plain ones
        // both resolve.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
