/*
 * Base activity that lazily builds a Hilt ActivityComponentManager and uses it both for injection
 * and for the default ViewModel factory. Injection is tied to the context-available callback
 * registered in the constructor. The manager is created once, the first time generatedComponent is
 * called.
 */
package com.sybelix.common.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_UiActivity extends AppCompatActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public Hilt_UiActivity() {
        this.componentLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(context -> {
            // The injected flag makes the listener act only on its first call, even if the context
            // becomes available again later.
            if (!injected) {
                injected = true;
                ((uiactivity.UiActivityComponent) generatedComponent()).getClass();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked check see a manager built
        // on another thread, and the second check inside the lock stops two threads from each
        // creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
