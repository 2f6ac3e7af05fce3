/*
 * Abstract Fragment base for a subclass that must be BuyerShipmentFragment. It keeps a lazily made
 * FragmentContextWrapper for getContext(), gives every inflater a new wrapper, and builds a
 * FragmentComponentManager on first use to supply the component. The first attach creates the
 * wrapper, then the component, and checks both casts; Hilt's factory serves ViewModel requests.
 */
package com.sybelix.trading.ui.myTrades.buyer.shipments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import inject.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltBuyerShipmentsFragment extends Fragment implements GeneratedComponentManager<Object> {

    public FragmentContextWrapper componentManager;

    // when set, getContext() keeps returning the wrapper after the fragment is detached
    public boolean contextFallback;

    public volatile FragmentComponentManager activityComponent;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock keeps two threads from each creating a manager, and
        // volatile on activityComponent lets the unlocked read see a fully built one.
        if (activityComponent == null) {
            synchronized (componentLock) {
                if (activityComponent == null) {
                    activityComponent = new FragmentComponentManager(this);
                }
            }
        }
        return activityComponent.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects with IllegalStateException an attach to an Activity other than the one the
        // existing wrapper resolves to; the first attach passes because no wrapper exists yet.
        dagger.hilt.internal.Preconditions.checkState(
                componentManager == null
                        || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        ensureComponentManager();
        // Raised before the casts, so a reattach never repeats them, even after one failed.
        if (!injected) {
            injected = true;
            // the component has no members to inject; only the types and presence are checked
            ShipmentsFragmentComponent component = (ShipmentsFragmentComponent) generatedComponent();
            BuyerShipmentFragment fragment = (BuyerShipmentFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper per call becomes the context of every view the cloned inflater creates.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new FragmentContextWrapper(super.getContext(), this);
            // Fixed alongside the wrapper in its first creation; before that it reads false, which
            // makes a detached getContext() return null.
            contextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public HiltBuyerShipmentsFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // When an Activity hosts the fragment, the onAttach(Activity) overload has usually run
        // inside super.onAttach(context) and set the flag, so this is skipped.
        if (!injected) {
            injected = true;
            // the component has no members to inject; only the types and presence are checked
            ShipmentsFragmentComponent component = (ShipmentsFragmentComponent) generatedComponent();
            BuyerShipmentFragment fragment = (BuyerShipmentFragment) this;
            component.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // Example: with no host context and contextFallback false the result is null; otherwise
        // the same wrapper is returned for the fragment's whole life.
        if (super.getContext() == null && !contextFallback) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
