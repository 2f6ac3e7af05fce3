/*
 * Base fragment that builds a Hilt FragmentComponentManager on first use and gives out a wrapped
 * context, for a subclass that must be a PurchasedOrdersFragment. The first attach runs
 * ensureComponentManager, which makes the context wrapper once. It then casts the component to
 * PurchasedOrdersEntryPoint a single time, guarded by the injected flag. getContext returns that
 * wrapper, the layout inflater is cloned with a fresh wrapper, and the ViewModel factory comes
 * from DefaultViewModelFactories.
 */
package com.sybelix.listing.ui.myOrders.purchasedOrders;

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

public abstract class PurchasedOrdersFragmentBase extends Fragment implements GeneratedComponentManager {

    /**
     * Set once by ensureComponentManager from the base context; nothing in this class resets it,
     * so getContext keeps returning the same wrapper.
     */
    public FragmentContextWrapper componentContext;
    /**
     * Volatile, so a thread that reads a non-null value in generatedComponent also sees a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();
    /**
     * True when FragmentGetContextFix reports the fix disabled; getContext then keeps returning
     * the wrapper after the base context has gone null.
     */
    public boolean componentRetained;
    /**
     * Flips to true on the first attach, so the entry-point cast runs once even if both onAttach
     * overloads run.
     */
    public boolean injected = false;

    /**
     * Passes the layout resource id to Fragment's layout constructor.
     */
    public PurchasedOrdersFragmentBase(int i) {
        super(i);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked lock: the outer test skips locking once the manager exists, and the inner
        // test stops two threads from each building one.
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
        // Trace: when detached with componentRetained false, this returns null. When detached with
        // it true, it returns the existing wrapper, because componentRetained only becomes true
        // inside ensureComponentManager after componentContext is set.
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
        // Fails with this message if an earlier attach made the wrapper for a different activity;
        // on the first attach the wrapper is null, so the check passes.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            // The entry point declares no injections; only the casts are left.
            PurchasedOrdersEntryPoint entryPoint = (PurchasedOrdersEntryPoint) generatedComponent();
            // Throws ClassCastException if the component does not implement the entry point or
            // this fragment is not a PurchasedOrdersFragment.
            PurchasedOrdersFragment fragment = (PurchasedOrdersFragment) this;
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
            PurchasedOrdersEntryPoint entryPoint = (PurchasedOrdersEntryPoint) generatedComponent();
            PurchasedOrdersFragment fragment = (PurchasedOrdersFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Views inflated through the clone get a new wrapper as their context, which is a
        // different object from componentContext.
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The fragment's own default factory is passed in, and the returned factory is used for
        // this fragment's ViewModels.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
