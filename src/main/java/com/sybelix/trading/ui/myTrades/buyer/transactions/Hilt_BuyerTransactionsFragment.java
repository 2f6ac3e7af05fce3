/*
 * Hilt base for the buyer transactions screen: it builds a fragment component on first use, wraps
 * the host context once the fragment attaches, and routes inflation and view-model creation
 * through Hilt. Each onAttach overload calls super first, then initContextWrapper, then looks up
 * the component; the injected flag makes that lookup happen once even if both overloads run.
 * getContext and onGetLayoutInflater hand out FragmentContextWrapper instances tied to this
 * fragment.
 */
package com.sybelix.trading.ui.myTrades.buyer.transactions;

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

public abstract class Hilt_BuyerTransactionsFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Built on the first attach and kept afterwards; onAttach(Activity) compares its activity
     * against any later host.
     */
    public FragmentContextWrapper contextWrapper;
    /**
     * Volatile, so a manager built under the lock is seen fully built by threads that read it
     * without locking.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean disableGetContextFix;
    public boolean injected;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from both creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on a first attach because contextWrapper is still null, and fails if a later
        // attach brings a different activity than the wrapper was built for.
        dagger.hilt.internal.Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // Nothing to inject; only the component and fragment types are checked
            TransactionsComponent component = (TransactionsComponent) generatedComponent();
            TransactionsFragment fragment = (TransactionsFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Runs only after super.onAttach, so super.getContext() is the new host; the fix flag is read
     * once, from that same context.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public Hilt_BuyerTransactionsFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Context getContext() {
        // Before attach or after detach, super.getContext() is null, so with the flag false this
        // returns null rather than a stale wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // Nothing to inject; only the component and fragment types are checked
            TransactionsComponent component = (TransactionsComponent) generatedComponent();
            TransactionsFragment fragment = (TransactionsFragment) this;
            component.getClass();
        }
    }
}
