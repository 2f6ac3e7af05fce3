/*
 * Attaches Hilt to QualityTypeFragment. The first attach validates the host and creates a
 * FragmentContextWrapper. Guarded by the injected flag, it then casts the lazily built component
 * to QualityTypeEntryPoint. The wrapper then backs getContext, and the inflater and default
 * ViewModel factory are swapped for wrapper-aware and Hilt-aware versions.
 */
package com.sybelix.trading.ui.selloffer.qualityType;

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

public abstract class QualityTypeFragmentBase extends Fragment implements GeneratedComponentManager {
    /**
     * Created once from the host context and kept after detach, which is what getContext falls
     * back on when the fix flag is set.
     */
    public FragmentContextWrapper componentContext;
    public boolean contextWrapperDisabled;
    public volatile FragmentComponentManager componentManager;
    /**
     * Lock used only by generatedComponent while the manager is still null.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked lazy creation of the component manager
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Every call after the first skips the lock and asks the same manager for its component.
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentContext;
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            QualityTypeEntryPoint entryPoint = (QualityTypeEntryPoint) generatedComponent();
            // Requires the concrete fragment to be QualityTypeFragment, or ClassCastException
            // follows.
            QualityTypeFragment qualityTypeFragment = (QualityTypeFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            // super.getContext() avoids recursing through the overridden getContext, which itself
            // calls this method.
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            contextWrapperDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            QualityTypeEntryPoint entryPoint = (QualityTypeEntryPoint) generatedComponent();
            QualityTypeFragment qualityTypeFragment = (QualityTypeFragment) this;
            entryPoint.getClass();
        }
    }

    public QualityTypeFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Context getContext() {
        // Example: before attach with the flag false this gives null; once attached it gives the
        // wrapper; after detach with the flag true it gives the old wrapper.
        if (super.getContext() == null && !contextWrapperDisabled) return null;
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
