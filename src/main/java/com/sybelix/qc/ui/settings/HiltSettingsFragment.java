/*
 * Fragment base that gives the settings fragment a Hilt component and a wrapped context. On
 * attach, it wraps the host context in a FragmentContextWrapper once, and it requests the
 * SettingsComponent a single time through a lazily built FragmentComponentManager. getContext and
 * onGetLayoutInflater return wrappers, so callers and inflated views get the fragment-scoped
 * context. The default view model factory is routed through Hilt's fragment factory.
 */
package com.sybelix.qc.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import inject.FragmentContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltSettingsFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Volatile, so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager component;
    public FragmentContextWrapper componentManager;
    public final Object componentLock = new Object();
    /**
     * Set from the Hilt flag when the wrapper is first created. While it is false, getContext
     * returns null for a fragment with no base context.
     */
    public boolean isAvailable = false;
    public boolean injected = false;

    public HiltSettingsFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public final void ensureComponentManager() {
        // The wrapper is built only once; later attaches reuse it, and the Activity overload
        // checks it against the new host.
        if (this.componentManager == null) {
            this.componentManager = new FragmentContextWrapper(super.getContext(), this);
            this.isAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach, isAvailable is still false, so an unattached fragment reports
        // null instead of building a wrapper around no context.
        if (super.getContext() == null && !this.isAvailable) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new FragmentComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The androidx onAttach(Context) calls onAttach(Activity) when a host activity exists, so
        // the injected flag limits the component request to one.
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            SettingsComponent settingsComponent = (SettingsComponent) generatedComponent();
            QcSettingsFragment fragment = (QcSettingsFragment) this;
            settingsComponent.getClass();
        }
    }

    @Override
    // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.componentManager;
        // Throws IllegalStateException when an existing wrapper belongs to a different activity,
        // as with a retained fragment that is attached again.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            SettingsComponent settingsComponent = (SettingsComponent) generatedComponent();
            QcSettingsFragment fragment = (QcSettingsFragment) this;
            settingsComponent.getClass();
        }
    }

    @Override
    // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get the fragment's wrapper as their context instead
        // of the bare host context.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }
}
