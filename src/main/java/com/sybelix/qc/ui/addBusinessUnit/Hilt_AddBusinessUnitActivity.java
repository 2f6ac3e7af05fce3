/*
 * Abstract activity base that sets up Hilt for its subclass. The constructor registers a
 * context-available listener that, on its first run, sets injected and fetches the generated
 * component as an AddBusinessUnitEntryPoint. generatedComponent creates the
 * ActivityComponentManager lazily, and Hilt's activity factory wraps the default ViewModel
 * factory.
 */
package com.sybelix.qc.ui.addBusinessUnit;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AddBusinessUnitActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_AddBusinessUnitActivity() {
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((AddBusinessUnitEntryPoint) generatedComponent()).getClass();
            }
        });
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // The volatile check skips the lock once the manager is set, and rechecking under
        // componentManagerLock stops two threads from building two managers.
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
