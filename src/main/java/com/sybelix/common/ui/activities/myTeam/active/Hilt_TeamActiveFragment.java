/*
 * Fragment base that binds the fragment to a lazily built FragmentComponentManager and a
 * FragmentContextWrapper. Either onAttach overload first builds the wrapper through
 * initializeComponentContext, then requests the component, and the injected flag lets that request
 * run only once. getContext and the layout inflater both hand out the wrapper instead of the raw
 * host context.
 */
package com.sybelix.common.ui.activities.myTeam.active;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import inject.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_TeamActiveFragment extends Fragment implements GeneratedComponentManager {

    public FragmentContextWrapper componentContext;

    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field ensures that racing threads create only one
        // manager.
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
        FragmentContextWrapper contextWrapper = this.componentContext;
        // A wrapper left over from an earlier attach must resolve to this same activity; otherwise
        // checkState throws with the given message.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Skips the component request on any later attach, including when both onAttach overloads
        // run for one attach.
        if (this.injected) {
            return;
        }
        injected = true;
        TeamActiveFragmentEntryPoint teamActiveFragmentEntryPoint = (TeamActiveFragmentEntryPoint) generatedComponent();
        TeamActiveFragment teamActiveFragment = (TeamActiveFragment) this;
        teamActiveFragmentEntryPoint.getClass();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        injected = true;
        TeamActiveFragmentEntryPoint teamActiveFragmentEntryPoint = (TeamActiveFragmentEntryPoint) generatedComponent();
        TeamActiveFragment teamActiveFragment = (TeamActiveFragment) this;
        teamActiveFragmentEntryPoint.getClass();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a wrapper so views inflated for this fragment receive the
        // wrapper context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    public final void initializeComponentContext() {
        // Built only once; the fix flag is read from the same unwrapped context at that moment and
        // never refreshed.
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public Hilt_TeamActiveFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Context getContext() {
        // With the fix active, a fragment whose host context is null reports null rather than a
        // stale wrapper; with it disabled, a wrapper is returned or built regardless.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
