/*
 * Supplies the Hilt wiring for SellCommodityDetailsFragment: a FragmentComponentManager created
 * lazily on first use, a FragmentContextWrapper built once on attach, and a one-time lookup of the
 * component as CommodityDetailsEntryPoint. Attachment normally comes first because it creates the
 * wrapper that getContext hands out. The layout inflater is routed through a wrapper as well, and
 * the default ViewModel factory through Hilt's factory.
 */
package com.sybelix.trading.ui.selloffer.commoditydetails;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import inject.FragmentContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class CommodityDetailsFragmentBase extends Fragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;
    /**
     * Read when the wrapper is created; if true, getContext keeps handing out the wrapper after
     * the host context is gone.
     */
    public boolean contextWrapperDisabled;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards the entry point lookup so it runs once, although both onAttach overloads attempt it.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked lazy creation of the component manager
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // The repeated null check under the lock stops two racing threads from each
                    // building a manager.
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentContext;
        // Fails with the quoted message when an existing wrapper's activity differs from the new
        // one, so one instance is never bound to two activities.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            CommodityDetailsEntryPoint entryPoint = (CommodityDetailsEntryPoint) generatedComponent();
            // The cast demands that the concrete subclass be SellCommodityDetailsFragment; any
            // other subclass throws ClassCastException.
            SellCommodityDetailsFragment sellCommodityDetailsFragment = (SellCommodityDetailsFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            // Uses super.getContext() because this class's getContext calls back into this method.
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            contextWrapperDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            CommodityDetailsEntryPoint entryPoint = (CommodityDetailsEntryPoint) generatedComponent();
            SellCommodityDetailsFragment sellCommodityDetailsFragment = (SellCommodityDetailsFragment) this;
            entryPoint.getClass();
        }
    }

    public CommodityDetailsFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Context getContext() {
        // Example: after detach, super.getContext() is null, so this returns null unless the flag
        // is set, in which case the earlier wrapper is returned.
        if (super.getContext() == null && !contextWrapperDisabled) return null;
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
