/*
 * Lazily creates one ActivityComponentManager per activity and returns its component. Once the
 * context becomes available, it touches that component a single time. View model creation is
 * routed through Hilt's activity factory.
 */
package com.sybelix.common.ui.activities.bankAccount;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_AddBankAccountActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
     * has already published.
     */
    public volatile ActivityComponentManager componentHolder;
    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_AddBankAccountActivity() {
        super();
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((BankAccountEvent) generatedComponent()).getClass();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second null check under componentLock stops two racing
        // threads from each creating a manager.
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new ActivityComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
            this, super.getDefaultViewModelProviderFactory()
        );
    }
}
