/*
 * Activity base that lazily creates one ActivityComponentManager and exposes its component through
 * generatedComponent(). A listener registered in the constructor requests that component once the
 * context becomes available, and the injected flag makes this happen only once per instance. The
 * default ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.sybelix.common.ui.activities.myTeam;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MyTeamActivity extends AppCompatActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_MyTeamActivity() {
        // Runs once a context exists, so the component manager is not built before the activity
        // can supply one.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((myteam.MyTeamActivityComponent) generatedComponent()).getClass();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null check inside it stops two racing threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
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
