/*
 * Base fragment for the home screen that builds its component lazily and resolves it on attach
 * without injecting any fields. Each onAttach overload creates the fragment context wrapper first.
 * Then, once per instance as guarded by injected, it casts the generated component to
 * HomeComponent. getContext and onGetLayoutInflater return FragmentContextWrapper instances bound
 * to this fragment. The component manager is created with double-checked locking on componentLock.
 */
package com.sybelix.qc.ui.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import inject.FragmentContextWrapper;

public abstract class Hilt_QcHomeFragment extends Fragment implements GeneratedComponentManager {

    public FragmentContextWrapper contextWrapper;

    public boolean usesHiltContext;

    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully published manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock so concurrent callers create only one manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(/* fragment= */ this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper _contextWrapper = contextWrapper;
        // Passes on the first attach because the wrapper is null; a later attach must come from
        // the same activity the wrapper already belongs to.
        dagger.hilt.internal.Preconditions.checkState(
                _contextWrapper == null
                        || FragmentComponentManager.findActivity(_contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            // Set before the cast, so a component that fails the HomeComponent cast is not retried
            // on a later attach.
            injected = true;
            HomeComponent component = (HomeComponent) generatedComponent();
            QcHomeFragment fragment = (QcHomeFragment) this;
            // nothing to inject into QcHomeFragment
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Every call builds a fresh wrapper around a cloned inflater, so inflated views receive
        // the fragment-bound context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            // Stored once; getContext uses it to decide whether the wrapper is still returned when
            // the base context is null.
            usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the generated component does not implement
            // HomeComponent.
            HomeComponent component = (HomeComponent) generatedComponent();
            QcHomeFragment fragment = (QcHomeFragment) this;
            // nothing to inject into QcHomeFragment
            component.getClass();
        }
    }

    public Hilt_QcHomeFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Context getContext() {
        // Returns null before attach or after detach unless usesHiltContext was set true.
        if (super.getContext() == null && !usesHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's fragment factory for ViewModels obtained through
        // this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
