/*
 * Abstract activity base that sets up Hilt for its subclass. generatedComponent lazily builds one
 * ActivityComponentManager under a lock, and Hilt's activity factory wraps the default ViewModel
 * factory.
 */
package com.sybelix.qc.ui.addBusinessUnitDetails;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AddBusinessUnitDetailsActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * ContextAvailableListener type 0 checks and sets this same flag, so whichever listener runs
     * first fetches the component and the other skips.
     */
    public boolean injected = false;

    public Hilt_AddBusinessUnitDetailsActivity() {
        addOnContextAvailableListener(context -> {
            // The flag is set before generatedComponent is called, so if that call throws, no
            // later callback retries.
            if (!injected) {
                injected = true;
                ((AddBusinessUnitDetailsEntryPoint) generatedComponent()).getClass();
            }
        });
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
