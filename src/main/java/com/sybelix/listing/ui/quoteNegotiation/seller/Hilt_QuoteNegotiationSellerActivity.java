/*
 * Hilt injection base for QuoteNegotiationSellerActivity. A listener registered in the constructor
 * runs inject as soon as a Context is available. inject takes the activity component from
 * generatedComponent, which creates its manager on first use, and passes this activity to
 * SellerNegotiationEntryPoint. The default ViewModel factory is wrapped by
 * DefaultViewModelFactories.
 */
package com.sybelix.listing.ui.quoteNegotiation.seller;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_QuoteNegotiationSellerActivity extends AppCompatActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_QuoteNegotiationSellerActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Locking happens only while the manager is still null, and the re-check inside the
            // lock prevents a second manager when threads race.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Injects the activity's dependencies once, through its entry point.
     */
    void inject() {
        if (!injected) {
            // Setting the flag before injecting means repeated callbacks never inject twice. The
            // cast requires a QuoteNegotiationSellerActivity.
            injected = true;
            ((SellerNegotiationEntryPoint) generatedComponent()).injectSellerNegotiationActivity(((QuoteNegotiationSellerActivity) this));
        }
    }
}
