/*
 * Hilt base for the shipment list screen: it wraps the host context on attach and creates its
 * fragment component lazily. Each onAttach overload runs super.onAttach, then initContextWrapper,
 * then a one-time component lookup guarded by the injected flag. The layout inflater and the
 * default view-model factory are both routed through Hilt, and getContext returns the wrapper or
 * null.
 */
package com.sybelix.trading.ui.myTrades.seller.shipment;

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

public abstract class Hilt_ShipmentFragment extends Fragment implements GeneratedComponentManager {
    public FragmentContextWrapper contextWrapper;
    /**
     * Volatile so that a manager assigned under the lock is fully visible to unlocked readers.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean disableGetContextFix;
    public boolean injected;

    @Override
    public final Object generatedComponent() {
        // The first check avoids locking on every call; the second, under the lock, makes only one
        // manager ever get assigned.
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
        // Fails when the wrapper already belongs to a different activity; on a first attach
        // contextWrapper is null, so the check passes.
        dagger.hilt.internal.Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // Nothing to inject; only the component and fragment types are checked
            ShipmentComponent component = (ShipmentComponent) generatedComponent();
            ShipmentListFragment fragment = (ShipmentListFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater uses a wrapper bound to this fragment, so inflated views see the
        // fragment's context.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Must run after super.onAttach, when super.getContext() is non-null; the wrapper is
            // then kept, and later calls do nothing.
            this.contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public Hilt_ShipmentFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Context getContext() {
        // While detached, super.getContext() is null, so with the fix flag false this returns
        // null; with it true the existing wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the fragment's default factory so Hilt can create the view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // Nothing to inject; only the component and fragment types are checked
            ShipmentComponent component = (ShipmentComponent) generatedComponent();
            ShipmentListFragment fragment = (ShipmentListFragment) this;
            component.getClass();
        }
    }
}
