/*
 * Activity base that builds its ActivityComponentManager lazily and, once a context is available,
 * casts the generated component to AppGalleryMarker a single time; the default ViewModel factory
 * is routed through DefaultViewModelFactories.
 */
package com.sybelix.common.ui.activities.appGallery;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_AppGalleryActivity extends AppCompatActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_AppGalleryActivity() {
        // The listener runs when ComponentActivity reports its context ready during onCreate, and
        // injected keeps the cast to one run.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((AppGalleryMarker) generatedComponent()).getClass();
            }
        });
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under componentLock so that concurrent callers share a single
                // manager, while volatile publishes it to other threads.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
