/*
 * Connects a fragment to Hilt. On attach, through either onAttach overload, it builds a
 * FragmentContextWrapper over the host context once and then fetches the generated component once,
 * casting it to SentRequestsEntryPoint. getContext() hands out the wrapper instead of the host
 * context, and inflaters are cloned against a new wrapper so inflated views use it. The component
 * manager is built lazily, and ViewModels come from Hilt's fragment factory around the default
 * factory.
 */
package com.sybelix.trading.ui.myTorneToDetail.sentRequests;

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

public abstract class Hilt_SentRequestsFragment extends Fragment implements GeneratedComponentManager {

    public FragmentContextWrapper componentManager;

    /**
     * Taken from FragmentGetContextFix when the wrapper is created; true lets getContext return
     * the wrapper even once the host context is null.
     */
    public boolean contextReady;

    public volatile FragmentComponentManager component;

    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_SentRequestsFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Deprecated
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = componentManager;
        // Fails when an existing wrapper belongs to a different activity, because the wrapper is
        // built once and would otherwise keep the old activity. On the first attach the wrapper is
        // null, so the check passes.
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
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private void injectIfNeeded() {
        if (!injected) {
            injected = true;
            SentRequestsEntryPoint entryPoint = (SentRequestsEntryPoint) generatedComponent();
            BidSentRequestsFragment fragment = (BidSentRequestsFragment) this;
            // The entry point injects nothing; only its presence is checked.
            entryPoint.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Checked twice so the lock is only taken while the manager is missing, and two threads
        // cannot both create one.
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
        // Returns null when there is no host context, unless contextReady is set; for example,
        // before attach the field is still false.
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
