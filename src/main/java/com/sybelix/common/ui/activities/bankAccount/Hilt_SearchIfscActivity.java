/*
 * Mirrors Hilt_AddBankAccountActivity. It builds one ActivityComponentManager per activity on
 * first demand and casts its component to BankAccountIntent once the context is available. Hilt's
 * view model factory wraps the default one.
 */
package com.sybelix.common.ui.activities.bankAccount;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_SearchIfscActivity extends AppCompatActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentHolder;
    public final Object componentLock = new Object();

    /**
     * Set before the cast so that a second context-available callback skips the body.
     */
    public boolean injected = false;

    public Hilt_SearchIfscActivity() {
        super();
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((BankAccountIntent) generatedComponent()).getClass();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                // Rechecked inside the lock because another thread may have created the manager
                // between the first check and acquiring componentLock.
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
