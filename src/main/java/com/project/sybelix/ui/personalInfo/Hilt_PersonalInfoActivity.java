/*
 * Base activity that wires PersonalInfoActivity into Hilt. It builds an ActivityComponentManager
 * lazily, injects the activity's members once its context becomes available, and routes default
 * ViewModel creation through Hilt's activity factory. The cast inside inject succeeds only when
 * the runtime instance is a PersonalInfoActivity.
 */
package com.project.sybelix.ui.personalInfo;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;


public abstract class Hilt_PersonalInfoActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * The volatile field together with the lock gives double-checked creation, so concurrent first
     * callers all share one manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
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
        return this.componentManager().generatedComponent();
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManagerAsGenerated() {
        return this.componentManager();
    }

    public Hilt_PersonalInfoActivity() {
        this._initHiltInternal();
    }

    private void _initHiltInternal() {
        // Injection is deferred from the constructor to the context-available callback.
        this.addOnContextAvailableListener(context -> inject());
    }

    public void inject() {
        // The flag turns repeated calls into no-ops, so members are injected at most once per
        // instance.
        if (!this.injected) {
            this.injected = true;
            ((PersonalInfoActivity_GeneratedInjector) this.generatedComponent()).injectPersonalInfoActivity(
                    (PersonalInfoActivity) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Delegates to Hilt's activity factory and hands it the superclass factory as the
        // fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }
}
