/*
 * Base activity that connects a ComponentActivity to a Hilt activity component. It creates an
 * ActivityComponentManager lazily, runs a one-time injection step once a context becomes
 * available, and routes default ViewModel creation through Hilt's activity factory, falling back
 * to the superclass factory.
 */
package com.sybelix.referandreward.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;


public abstract class Hilt_ReferHomeActivity extends ComponentActivity implements dagger.hilt.internal.GeneratedComponentManager {

    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_ReferHomeActivity() {
        addOnContextAvailableListener(context -> {
            // The flag limits the work to the first context-available callback. The cast throws
            // ClassCastException if the component does not implement ReferHomeEntryPoint.
            if (!injected) {
                injected = true;
                ((ReferHomeEntryPoint) generatedComponent()).getClass();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking. The volatile field lets the unlocked read see a fully
        // built manager, and the second check under the lock stops two threads from each creating
        // one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
