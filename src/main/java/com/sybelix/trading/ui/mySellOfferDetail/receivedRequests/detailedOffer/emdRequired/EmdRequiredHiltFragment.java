/*
 * Base for a fragment that creates its Hilt fragment component lazily and hands out a
 * FragmentContextWrapper as its Context and inflater context. The first attach builds that wrapper
 * through ensureComponentManager, then casts the component to EmdRequiredComponent and this
 * fragment to ReceivedRequestOfferEmd, so a mismatch throws ClassCastException there. Later calls
 * to getContext reuse the same wrapper, and view models are made through Hilt's default fragment
 * factory.
 */
package com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.detailedOffer.emdRequired;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import inject.FragmentContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class EmdRequiredHiltFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Built lazily under componentLock; volatile makes the manager safely visible to threads that
     * skip the lock.
     */
    public volatile FragmentComponentManager fragmentComponent;
    /**
     * One wrapper per fragment lifetime, created from the first host context seen by
     * ensureComponentManager.
     */
    public FragmentContextWrapper componentManager;
    public final Object componentLock = new Object();
    /**
     * Lets only the first onAttach call perform the component lookup, even if both overloads run.
     */
    public boolean injected = false;
    /**
     * Read from the base context with the wrapper; until then it is false, so getContext returns
     * null before any attach.
     */
    public boolean disableGetContextFix;

    public EmdRequiredHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: once set, no lock is taken; inside the lock the second test
        // prevents a duplicate manager.
        if (fragmentComponent == null) {
            synchronized (componentLock) {
                if (fragmentComponent == null) {
                    fragmentComponent = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponent.generatedComponent();
    }


    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when an earlier wrapper points to another activity, which
        // happens when a fragment is kept and attached to a new activity.
        dagger.hilt.internal.Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // The component has nothing to inject; only the component and fragment types are checked.
            EmdRequiredComponent component = (EmdRequiredComponent) generatedComponent();
            ReceivedRequestOfferEmd emd = (ReceivedRequestOfferEmd) ((Object) this);
            component.getClass();
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Gives inflated views a new FragmentContextWrapper from this inflater and fragment as
        // their context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            // Executes only on the first call, so later attaches keep both the original wrapper
            // and the original flag value.
            componentManager = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled( super.getContext());
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // The component has nothing to inject; only the component and fragment types are checked.
            EmdRequiredComponent component = (EmdRequiredComponent) generatedComponent();
            ReceivedRequestOfferEmd emd = (ReceivedRequestOfferEmd) ((Object) this);
            component.getClass();
        }
    }

    @Nullable
    @Override
    public final Context getContext() {
        // With the fix enabled a detached fragment reports no context; with it disabled the last
        // wrapper is still returned.
        if ( super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // Safe from a null base context here: either a host context exists, or the flag is set,
        // which only happens after the wrapper was built.
        ensureComponentManager();
        return componentManager ;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wrapping the framework default, which it receives as the
        // delegate.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
