/*
 * Base class giving QuoteNegotiationBuyerActivity its Hilt injection. The constructor's listener
 * calls inject when a Context becomes available. inject obtains the lazily created activity
 * component through generatedComponent, casts it to BuyerNegotiationEntryPoint and injects this
 * activity. The ViewModel factory override passes the default factory through
 * DefaultViewModelFactories.
 */
package com.sybelix.listing.ui.quoteNegotiation.buyer;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_QuoteNegotiationBuyerActivity extends AppCompatActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_QuoteNegotiationBuyerActivity() {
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
            // The volatile field and the second null check inside the lock ensure that only one
            // ActivityComponentManager is built, even under concurrent calls.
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
            // This is a one-shot guard, so later context callbacks skip injection. The cast
            // requires the runtime class to be QuoteNegotiationBuyerActivity.
            injected = true;
            ((BuyerNegotiationEntryPoint) generatedComponent())
                    .injectBuyerNegotiationActivity(((QuoteNegotiationBuyerActivity) this));
        }
    }
}
