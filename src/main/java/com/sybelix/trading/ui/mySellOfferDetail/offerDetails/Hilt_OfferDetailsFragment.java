/*
 * Connects a fragment to Hilt. Either onAttach overload first builds a FragmentContextWrapper
 * around the host context, only once, then requests the generated component once and casts it to
 * OfferDetailsFragmentEntryPoint. getContext() returns that wrapper instead of the raw host
 * context. Layout inflaters are cloned against a fresh wrapper so inflated views see it too. The
 * component manager is created lazily, and ViewModels come from Hilt's fragment factory wrapped
 * around the default one.
 */
package com.sybelix.trading.ui.mySellOfferDetail.offerDetails;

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

public abstract class Hilt_OfferDetailsFragment extends Fragment implements GeneratedComponentManager {

    public FragmentContextWrapper componentManager;

    /**
     * Copied from FragmentGetContextFix when the wrapper is built; when true, getContext keeps
     * returning the wrapper after the host context has become null.
     */
    public boolean contextReady;

    public volatile FragmentComponentManager component;

    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_OfferDetailsFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Deprecated
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = componentManager;
        // Throws if a wrapper already exists for a different activity. The wrapper is built only
        // once, so reattaching this instance to a new activity would leave it pointing at the old
        // one. On first attach the wrapper is null and the check passes.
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
        // Set before the component is requested, so later attaches skip the cast.
        if (!injected) {
            injected = true;
            OfferDetailsFragmentEntryPoint entryPoint = (OfferDetailsFragmentEntryPoint) generatedComponent();
            OfferDetailsFragment fragment = (OfferDetailsFragment) this;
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
        // Before the first attach, the host context is null and contextReady is still false, so
        // this returns null. After detach it also returns null unless contextReady was set.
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
