/*
 * Base activity that connects AdListingActivity to Hilt. The constructor registers a listener so
 * injection runs once a Context is available. Injection goes through a lazily created
 * ActivityComponentManager, and the default ViewModel factory is replaced by Hilt's. Injection
 * happens during ComponentActivity's onCreate, so subclasses must call super.onCreate before
 * touching injected fields.
 */
package com.project.sybelix.ui.adListing;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_AdListingActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile, so the double-checked locking in componentManager() shows other threads only a
     * fully built manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // The unlocked read skips locking once the manager is set; the second check under the lock
        // stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public Hilt_AdListingActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so Hilt can create the view models it knows with injected
        // dependencies, falling back to the inherited factory for others.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so any repeated call returns at once, even if
            // injection threw.
            this.injected = true;
            ((AdListingActivity_GeneratedInjector) generatedComponent()).injectAdListingActivity((AdListingActivity) this);
        }
    }
}
