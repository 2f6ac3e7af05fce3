/*
 * Fragment base that pairs the fragment with a FragmentContextWrapper and a
 * FragmentComponentManager that is created on first use. Each onAttach overload prepares the
 * wrapper with initializeComponentContext and then requests the component, and the injected flag
 * limits that request to once. The context returned by getContext and used by the layout inflater
 * is the wrapper, not the raw host context.
 */
package com.sybelix.common.ui.activities.myTeam.invited;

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

public abstract class Hilt_TeamInvitedFragment extends Fragment implements GeneratedComponentManager {

    public FragmentContextWrapper componentContext;

    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field plus the inner null check ensure a single
        // manager is created even under concurrent first access.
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
        // A wrapper from an earlier attach has to resolve to this activity; a different one makes
        // checkState throw.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Later attaches return here, so the component is requested only on the first one, even if
        // both overloads run.
        if (this.injected) {
            return;
        }
        injected = true;
        TeamInvitedFragmentEntryPoint teamInvitedFragmentEntryPoint = (TeamInvitedFragmentEntryPoint) generatedComponent();
        TeamInvitedFragment teamInvitedFragment = (TeamInvitedFragment) this;
        teamInvitedFragmentEntryPoint.getClass();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        injected = true;
        TeamInvitedFragmentEntryPoint teamInvitedFragmentEntryPoint = (TeamInvitedFragmentEntryPoint) generatedComponent();
        TeamInvitedFragment teamInvitedFragment = (TeamInvitedFragment) this;
        teamInvitedFragmentEntryPoint.getClass();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive a wrapper context because the inflater is cloned around one here.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper and reads the fix flag from the unwrapped
        // context; later calls change neither.
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public Hilt_TeamInvitedFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Context getContext() {
        // A null host context yields null while the fix is active; with the fix disabled, the
        // wrapper is still returned or built.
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
