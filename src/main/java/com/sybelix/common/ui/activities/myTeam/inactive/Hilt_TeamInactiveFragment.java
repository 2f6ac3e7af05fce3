/*
 * Fragment base that attaches a FragmentContextWrapper and a lazily created
 * FragmentComponentManager to the fragment. Both onAttach overloads first set up the wrapper
 * through initializeComponentContext, then request the component, and the injected flag stops that
 * request from running twice. getContext and onGetLayoutInflater expose the wrapper rather than
 * the host context.
 */
package com.sybelix.common.ui.activities.myTeam.inactive;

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

public abstract class Hilt_TeamInactiveFragment extends Fragment implements GeneratedComponentManager {

    public FragmentContextWrapper componentContext;

    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The volatile read avoids locking once the manager exists, and the null check inside the
        // lock keeps concurrent first calls from building two managers.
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
        // If a wrapper already exists from a previous attach, it must lead back to the same
        // activity, or checkState throws.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // The flag limits the component request to the first attach, even when both overloads are
        // invoked for the same attach.
        if (this.injected) {
            return;
        }
        injected = true;
        TeamInactiveFragmentEntryPoint teamInactiveFragmentEntryPoint = (TeamInactiveFragmentEntryPoint) generatedComponent();
        TeamInactiveFragment teamInactiveFragment = (TeamInactiveFragment) this;
        teamInactiveFragmentEntryPoint.getClass();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        injected = true;
        TeamInactiveFragmentEntryPoint teamInactiveFragmentEntryPoint = (TeamInactiveFragmentEntryPoint) generatedComponent();
        TeamInactiveFragment teamInactiveFragment = (TeamInactiveFragment) this;
        teamInactiveFragmentEntryPoint.getClass();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapper context so inflated views see the wrapper and not
        // the bare host context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    public final void initializeComponentContext() {
        // Created on the first call only; the fix flag is captured from the unwrapped context at
        // that time.
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public Hilt_TeamInactiveFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Context getContext() {
        // When the fix is enabled and no host context exists, null is returned; when it is
        // disabled, the wrapper is handed out or created anyway.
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
