/*
 * Base fragment that builds a component for this fragment on first use and injects a Glide request
 * manager into QcDemoFragment from the singleton component's provider. Both onAttach overloads
 * create the context wrapper first and then call inject. The injected flag makes injection run
 * once per instance. getContext and onGetLayoutInflater return FragmentContextWrapper instances
 * bound to this fragment, so inflated views and context users see the wrapped context.
 */
package com.sybelix.qc.ui.demo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.di.FragmentInjectorComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import inject.FragmentContextWrapper;

public abstract class Hilt_QcDemoFragment extends Fragment implements GeneratedComponentManager {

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
                // Checked again under the lock so two racing threads create one manager, not two.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(/* fragment= */ this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void inject() {
        if (!injected) {
            // Set before the component lookup, so a lookup that throws is not retried on a later
            // attach.
            injected = true;
            DemoComponent component = (DemoComponent) generatedComponent();
            ((QcDemoFragment) this).glideRequestManager = ((FragmentInjectorComponent) component).singletonComponent.glideProvider.get();
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper _contextWrapper = contextWrapper;
        // The first attach passes because the wrapper is still null; a later attach must resolve
        // to the same activity the existing wrapper was built from.
        dagger.hilt.internal.Preconditions.checkState(
                _contextWrapper == null
                        || FragmentComponentManager.findActivity(_contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the inflater into a new wrapper tied to this fragment, so inflated
        // views get the wrapped context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            // Read once with the first wrapper; getContext uses it to decide whether to return the
            // wrapper when the base context is gone.
            usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    public Hilt_QcDemoFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Context getContext() {
        // Before attach or after detach the base context is null, and null is returned unless
        // usesHiltContext was set true.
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
