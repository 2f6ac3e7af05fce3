package com.sybelix.common.ui.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;


import java.util.Objects;

/**
 * Base activity that builds its component manager lazily and injects itself once.
 */
public abstract class Hilt_BaseActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    public Hilt_BaseActivity() {
        super();
        addOnContextAvailableListener(context -> inject());
    }


    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Double-checked locking so only one manager is created even with concurrent first calls.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable so subclasses can supply a different manager.
     */
    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }


    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag is set before the component is fetched, so repeated calls never inject twice.
        if (!injected) {

            injected = true;
            // The cast fails if the generated component does not implement BaseActivityComponent.
            BaseActivityComponent component = (BaseActivityComponent) generatedComponent();
            BaseActivity activity = (BaseActivity) this;
            // The component declares no members to inject into BaseActivity.
            Objects.requireNonNull(component);
        }
    }
}
