/*
 * Activity base that lazily builds one Hilt activity component manager, fetches its component once
 * when the context becomes available, and sends view model creation through Hilt's activity
 * factory.
 */
package com.sybelix.common.ui.activities.youtube;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;


public abstract class Hilt_YoutubeActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_YoutubeActivity() {
        super();
        // The injected flag limits this to one run; the cast to youtube.YoutubeActivityComponent
        // throws ClassCastException if the component does not implement it.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((youtube.YoutubeActivityComponent) generatedComponent()).getClass();
            }
        });
    }


    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field, so at most one manager is created and other
        // threads see it fully built.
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
