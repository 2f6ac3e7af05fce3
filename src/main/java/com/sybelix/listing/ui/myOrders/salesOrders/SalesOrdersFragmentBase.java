/*
 * Base fragment that builds a Hilt FragmentComponentManager on first use and gives out a wrapped
 * context, for a subclass that must be a SalesOrdersFragment. ensureComponentManager makes the
 * wrapper once at attach. The injected flag limits the cast to SalesOrdersEntryPoint to a single
 * run. getContext returns the wrapper, the inflater is cloned with a fresh wrapper, and ViewModels
 * use a factory from DefaultViewModelFactories.
 */
package com.sybelix.listing.ui.myOrders.salesOrders;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import inject.FragmentContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class SalesOrdersFragmentBase extends Fragment implements GeneratedComponentManager {

    /**
     * Made once in ensureComponentManager from the base context and never reset here, so every
     * later getContext returns this same object.
     */
    public FragmentContextWrapper componentContext;
    /**
     * Volatile, so the unlocked check in generatedComponent never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();
    /**
     * Copied from FragmentGetContextFix when the wrapper is made; when true, getContext still
     * returns the wrapper while detached.
     */
    public boolean componentRetained;
    /**
     * Keeps the entry-point cast to one run across both attach overloads.
     */
    public boolean injected = false;

    /**
     * The id goes to Fragment's layout-resource constructor.
     */
    public SalesOrdersFragmentBase(int i) {
        super(i);
    }

    @Override
    public final Object generatedComponent() {
        // The outer check avoids locking once the manager is set; the inner check stops two racing
        // threads from each creating a manager.
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Trace: when detached with componentRetained false, this returns null; when it is true,
        // this returns the wrapper already made, since that flag is only set after
        // componentContext.
        if (super.getContext() == null && !componentRetained) {
            return null;
        }
        ensureComponentManager();
        return componentContext;
    }

    public final void ensureComponentManager() {
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            componentRetained = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentContext;
        // Rejects a later attach to a different activity than the wrapper's; on the first attach
        // the wrapper is still null, so it passes.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            // The entry point declares no injections; only the casts are left.
            SalesOrdersEntryPoint entryPoint = (SalesOrdersEntryPoint) generatedComponent();
            // A component without the entry point, or a fragment that is not a
            // SalesOrdersFragment, makes these casts throw ClassCastException.
            SalesOrdersFragment fragment = (SalesOrdersFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            // The entry point declares no injections; only the casts are left.
            SalesOrdersEntryPoint entryPoint = (SalesOrdersEntryPoint) generatedComponent();
            SalesOrdersFragment fragment = (SalesOrdersFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // The clone carries a new wrapper each call, separate from componentContext, so inflated
        // views get it as their context.
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the fragment's default factory; the result is used for this fragment's ViewModels.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
