/*
 * Base activity for the subscription payment screen that hooks Hilt injection into the activity
 * lifecycle. The constructor adds a context-available listener that injects fields once a context
 * exists. The component manager is created lazily under a lock and then reused, and Hilt's factory
 * wraps the default ViewModel factory so injected view models resolve.
 */
package com.project.sybelix.ui.subscriptions.paysubscription;

import com.project.agrireach.ui.subscriptions.paysubscription.PaySubscriptionActivity;
import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_PaySubscriptionActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile so that a manager created under the lock is seen fully built by threads that skip
     * the lock.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Stops a repeated context-available callback from injecting a second time.
     */
    private boolean injected = false;

    public Hilt_PaySubscriptionActivity() {
        _initHiltInternal();
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        if (componentManager == null) {
            // The second null check inside the lock keeps two racing threads from each creating a
            // manager.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Can be overridden to supply a different manager; componentManager invokes it at most once.
     */
    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(@NonNull Context context) {
                inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // The flag is set first so a nested call returns without re-injecting. The cast
            // requires this object to be the imported PaySubscriptionActivity, or a
            // ClassCastException is thrown.
            injected = true;
            ((PaySubscriptionActivity_GeneratedInjector) generatedComponent())
                    .injectPaySubscriptionActivity(((PaySubscriptionActivity) this));
        }
    }
}
