/*
 * Gives ChatBotHomeActivity its dependency component and its view-model factory.
 * generatedComponent() builds an ActivityComponentManager on first use and returns that manager's
 * component. The constructor registers a listener that fetches the component once the context is
 * available. The injected flag keeps that step from repeating.
 */
package com.sybelix.chatbot.ui;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ChatBotHomeActivity extends ComponentActivity
        implements GeneratedComponentManager {

    // Component manager, created lazily.
    public volatile ActivityComponentManager componentManager;

    // Used to lock component creation.
    public final Object componentLock = new Object();

    // Used to track if the Activity has been injected.
    public boolean injected = false;

    public Hilt_ChatBotHomeActivity() {
        super();
        addOnContextAvailableListener(context -> {
            // ActivityInjector case 0 reads and sets this same flag, so only the first of the two
            // paths to run fetches the component.
            if (!injected) {
                injected = true;
                ((ChatBotHomeActivityComponent) generatedComponent()).getClass();
            }
        }); // == ChatBotHomeActivity
    }

    /**
     * @return The generated component.
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked check see a manager built
        // by another thread, and the second check under componentLock stops two threads from each
        // creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the factory that ComponentActivity would return by default, so view models are
        // obtained through Hilt's activity-level factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
