/*
 * Fragment base that builds a wrapped context and a lazily created component manager, then runs a
 * one-time injection step on attach. Either onAttach overload calls createComponentManager to wrap
 * the host context, fetches the component through generatedComponent, and sets injected so the
 * step runs once. getContext and onGetLayoutInflater hand out wrapper contexts. The view model
 * factory goes through Hilt's DefaultViewModelFactories, with the default factory as delegate.
 */
package com.sybelix.qc.ui.myQualityStandardList;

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

public abstract class Hilt_MyQualityStandardListFragment extends Fragment implements GeneratedComponentManager {

    public Hilt_MyQualityStandardListFragment(int layoutId) {
        super(layoutId);
    }

    // Returns null while detached, unless the get-context fix is disabled.
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        createComponentManager();
        return componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the inflater into a fresh wrapper paired with this fragment, so views
        // inflated from it get the wrapped context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper componentContext = this.componentContext;
        // A null wrapper means this is the first attach; otherwise the wrapper's activity must be
        // this one, e.g. a wrapper built on activity A followed by an attach to B fails.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createComponentManager();
        // The flag is shared with the other overload, so injection runs once per instance
        // whichever overload fires first.
        if (!injected) {
            injected = true;
            MyQualityStandardListFragmentComponent component = (MyQualityStandardListFragmentComponent) generatedComponent();
            MyQualityStandardListFragment fragment = (MyQualityStandardListFragment) this;
            component.getClass();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        createComponentManager();
        if (!injected) {
            injected = true;
            MyQualityStandardListFragmentComponent component = (MyQualityStandardListFragmentComponent) generatedComponent();
            MyQualityStandardListFragment fragment = (MyQualityStandardListFragment) this;
            component.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: once the manager exists, the volatile field lets later calls
        // skip the lock.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new FragmentComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    public final void createComponentManager() {
        // The wrapper is built only once; later calls keep the first wrapper and the first flag
        // reading.
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public FragmentContextWrapper componentContext;
    public volatile FragmentComponentManager component = null;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean disableGetContextFix;
}
