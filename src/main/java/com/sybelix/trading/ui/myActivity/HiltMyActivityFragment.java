/*
 * Base fragment that lazily creates a FragmentComponentManager and uses attach to set up a
 * FragmentContextWrapper around the host context. On the first attach, it casts the component to
 * MyActivityFragmentComponent and the fragment to MyActivityFragment. getContext and the layout
 * inflater expose the wrapper, and view models come from Hilt's fragment factory helper.
 */
package com.sybelix.trading.ui.myActivity;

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

public abstract class HiltMyActivityFragment extends Fragment implements GeneratedComponentManager<Object> {
    public FragmentContextWrapper contextWrapper;
    public boolean disableContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The volatile field and second null check inside the lock ensure that concurrent callers
        // share a single manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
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
        FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Allows a repeat attach only when the existing wrapper's activity is the same object as
        // the new activity. Otherwise it throws IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            // Because the flag flips before the casts, a failing cast is never retried on a later
            // attach.
            this.injected = true;
            MyActivityFragmentComponent component = (MyActivityFragmentComponent) generatedComponent();
            MyActivityFragment fragment = (MyActivityFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call makes a new wrapper. The cloned inflater hands it to every view it inflates.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    public final void initContextWrapper() {
        // Once built, the wrapper and disableContextFix are never rebuilt, so they reflect the
        // first context seen.
        if (this.contextWrapper == null) {
            this.contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            this.disableContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Reaches the same one-time cast as the Activity overload, but without the activity-match
        // check.
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            MyActivityFragmentComponent component = (MyActivityFragmentComponent) generatedComponent();
            MyActivityFragment fragment = (MyActivityFragment) this;
            component.getClass();
        }
    }

    /**
     * Hands the layout resource id to Fragment, which inflates it as this fragment's view.
     */
    public HiltMyActivityFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Context getContext() {
        // With no host context this returns null, unless disableContextFix was set during attach;
        // then the stored wrapper is returned.
        if (super.getContext() == null && !this.disableContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
