/*
 * Abstract Fragment base for a subclass that must be SellOfferSentRequestsFragment. It lazily
 * builds a FragmentContextWrapper that getContext() returns, while each inflater gets a fresh one
 * of its own, plus a FragmentComponentManager whose component is fetched on demand. The first
 * attach creates the wrapper, then the component, and casts both to their expected types.
 * ViewModel lookups go through Hilt's factory.
 */
package com.sybelix.trading.ui.mySellOfferDetail.sentRequests;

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

public abstract class HiltSentRequestsFragment extends Fragment implements GeneratedComponentManager<Object> {

    public FragmentContextWrapper componentManager;

    // when set, getContext() keeps returning the wrapper after the fragment is detached
    public boolean contextFallback;

    public volatile FragmentComponentManager activityComponent;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked under componentLock, with activityComponent volatile, so concurrent first
        // calls create one manager and later readers see it fully built without taking the lock.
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
        // Throws IllegalStateException when an existing wrapper resolves to a different Activity,
        // as when one instance is attached again to a recreated Activity; the first attach always
        // passes because componentManager is still null.
        dagger.hilt.internal.Preconditions.checkState(
                componentManager == null
                        || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        ensureComponentManager();
        // Set before the casts, so the checks run once per instance and a failed cast is not
        // repeated on a later attach.
        if (!injected) {
            injected = true;
            // the component has no members to inject; only the types and presence are checked
            SentRequestsComponent component = (SentRequestsComponent) generatedComponent();
            SellOfferSentRequestsFragment fragment = (SellOfferSentRequestsFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call builds a fresh FragmentContextWrapper, so views inflated with the clone take
        // it, not the bare host, as their context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new FragmentContextWrapper(super.getContext(), this);
            contextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public HiltSentRequestsFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // AndroidX's onAttach(Context) calls onAttach(Activity) when the host has an Activity, so
        // usually the wrapper and flag are already set there and this block is skipped.
        if (!injected) {
            injected = true;
            // the component has no members to inject; only the types and presence are checked
            SentRequestsComponent component = (SentRequestsComponent) generatedComponent();
            SellOfferSentRequestsFragment fragment = (SellOfferSentRequestsFragment) this;
            component.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // Example: before any attach, super.getContext() is null and contextFallback is still
        // false, so this returns null; once attached, it returns the wrapper rather than the raw
        // host context.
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
