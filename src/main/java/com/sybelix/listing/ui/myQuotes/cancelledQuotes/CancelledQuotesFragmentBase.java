/*
 * Base fragment that builds a Hilt FragmentComponentManager on first use and gives out a wrapped
 * context, for a subclass that must be a CancelledQuotesFragment. Attach creates the wrapper once
 * in ensureComponentManager, then casts the component to CancelledQuotesEntryPoint once under the
 * injected flag. getContext returns that wrapper, the inflater is cloned with a new wrapper, and
 * ViewModels use a factory from DefaultViewModelFactories.
 */
package com.sybelix.listing.ui.myQuotes.cancelledQuotes;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class CancelledQuotesFragmentBase extends Fragment implements GeneratedComponentManager {

    /**
     * Built by ensureComponentManager on the first call that finds it null, and never cleared in
     * this class.
     */
    public inject.FragmentContextWrapper componentContext;
    /**
     * Volatile, so generatedComponent's unlocked read either sees null or a manager that is fully
     * constructed.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();
    /**
     * Holds FragmentGetContextFix's disabled flag; when true, a detached fragment still returns
     * the wrapper from getContext instead of null.
     */
    public boolean componentRetained;
    /**
     * Guards the entry-point cast so it runs on the first attach only.
     */
    public boolean injected = false;

    /**
     * The id is handed to Fragment's layout-resource constructor.
     */
    public CancelledQuotesFragmentBase(int i) {
        super(i);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked lock on componentLock: only the first caller, or racing first callers,
        // enter the block, and only one of them creates the manager.
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Trace: when detached with componentRetained false, this returns null; when detached with
        // it true, this returns the existing wrapper, because the flag is written only after
        // componentContext is set.
        if (super.getContext() == null && !componentRetained) {
            return null;
        }
        ensureComponentManager();
        return componentContext;
    }

    /**
     * Does nothing once componentContext exists, so both values reflect the base context at the
     * first call.
     */
    public final void ensureComponentManager() {
        if (componentContext == null) {
            componentContext = new inject.FragmentContextWrapper(super.getContext(), this);
            componentRetained = FragmentGetContextFix.isFragmentGetContextFixDisabled( super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        inject.FragmentContextWrapper contextWrapper = componentContext;
        // Passes on the first attach because the wrapper is null; a second attach to another
        // activity fails with this message.
        dagger.hilt.internal.Preconditions.checkState((contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Both onAttach overloads can run for one attach, so this flag stops the cast from
        // repeating.
        if (!this.injected) {
            this.injected = true;
            // The entry point declares no injections; only the casts are left.
            CancelledQuotesEntryPoint entryPoint = (CancelledQuotesEntryPoint) generatedComponent();
            // Throws ClassCastException if the component lacks CancelledQuotesEntryPoint or this
            // is not a CancelledQuotesFragment.
            CancelledQuotesFragment fragment = (CancelledQuotesFragment) this;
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
            CancelledQuotesEntryPoint entryPoint = (CancelledQuotesEntryPoint) generatedComponent();
            CancelledQuotesFragment fragment = (CancelledQuotesFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Each call wraps the inflater in a new wrapper, distinct from componentContext; views
        // inflated through the clone receive it as their context.
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new inject.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the fragment's default factory into DefaultViewModelFactories and returns the
        // factory it builds.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
