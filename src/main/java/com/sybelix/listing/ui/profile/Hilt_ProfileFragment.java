/*
 * Hilt base for ProfileFragmentListing that injects the fragment when it attaches and hands out a
 * wrapped Context. Both onAttach overloads create the FragmentContextWrapper through
 * ensureComponentManager and then call inject. inject reads the lazily built fragment component
 * from generatedComponent. getContext returns the wrapper instead of the raw context, and
 * onGetLayoutInflater wraps the inflater.
 */
package com.sybelix.listing.ui.profile;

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

public abstract class Hilt_ProfileFragment extends Fragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentManager;
    /**
     * Copied from FragmentGetContextFix when the wrapper is created; if true, getContext keeps
     * returning the wrapper after the framework context becomes null.
     */
    public boolean isContextReady;
    public volatile FragmentComponentManager fragmentComponent;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_ProfileFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        if (fragmentComponent == null) {
            synchronized (componentManagerLock) {
                if (fragmentComponent == null) {
                    fragmentComponent = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponent.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = componentManager;
        // The wrapper is built only once, so attaching to a different activity would leave it
        // bound to the old one; this check fails with the given message instead.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            // The wrapper is created only on the first call, and later attaches reuse the same
            // wrapper and flag.
            componentManager = new FragmentContextWrapper(super.getContext(), this);
            isContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach, or after detach when isContextReady is false, this returns null
        // rather than wrapping a null context.
        if (super.getContext() == null && !isContextReady) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a FragmentContextWrapper built from the inflater and tied to this
        // fragment.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Injects the fragment's dependencies once, through its entry point.
     */
    void inject() {
        if (!injected) {
            // The flag makes calls from both onAttach overloads and from later attaches inject
            // only once. The cast requires the instance to be a ProfileFragmentListing.
            injected = true;
            ((ProfileFragmentEntryPoint) generatedComponent())
                    .injectProfileFragmentListing(((ProfileFragmentListing) this));
        }
    }
}
