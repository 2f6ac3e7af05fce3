/*
 * Connects a fragment to Hilt. Attaching through either onAttach overload wraps the host context
 * once in a FragmentContextWrapper. It then fetches the generated component a single time and
 * casts it to ReceivedRequestBidEmdEntryPoint. That wrapper is what getContext() returns, and each
 * inflater is cloned against a new wrapper so views inflate with it. The FragmentComponentManager
 * is made lazily under a lock, and ViewModel creation goes through Hilt's fragment factory
 * wrapping the default factory.
 */
package com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.emdrequired;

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

public abstract class Hilt_ReceivedRequestBidEmd extends Fragment implements GeneratedComponentManager {

    /**
     * Null until the first attach or the first getContext call with a host present; after that it
     * is never replaced, even if the fragment reattaches.
     */
    public FragmentContextWrapper componentManager;

    public boolean contextReady;

    public volatile FragmentComponentManager component;

    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_ReceivedRequestBidEmd(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Deprecated
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = componentManager;
        // Guards against a retained instance: a wrapper tied to one activity must not be reused
        // when attaching to another, so a mismatch throws. A null wrapper means first attach and
        // always passes.
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                    + " be retained.");
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectIfNeeded();
    }

    // Inflate views against the fragment's wrapped context.
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                new FragmentContextWrapper(inflater, this));
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager =
                    new FragmentContextWrapper(
                            super.getContext(), this);
            // Read from the flag at the same moment the wrapper is made, so later flag changes do
            // not affect this instance.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ReceivedRequestBidEmdEntryPoint entryPoint = (ReceivedRequestBidEmdEntryPoint) generatedComponent();
            // This cast throws ClassCastException unless the runtime instance is a
            // ReceivedRequestBidEmd.
            ReceivedRequestBidEmd fragment = (ReceivedRequestBidEmd) this;
            // The entry point injects nothing; only its presence is checked.
            entryPoint.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new FragmentComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context and contextReady false, for example before attach, callers get null
        // rather than a wrapper around nothing.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, superFactory);
    }
}
