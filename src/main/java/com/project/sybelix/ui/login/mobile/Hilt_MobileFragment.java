/*
 * Base for MobileFragment that prepares it for injection. On attach it wraps the host context and
 * injects members once, through a lazily built component manager. Both getContext() and the layout
 * inflater expose that wrapper, and ViewModel creation goes through DefaultViewModelFactories.
 */
package com.project.sybelix.ui.login.mobile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.project.sybelix.R;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import inject.FragmentContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_MobileFragment extends Fragment implements GeneratedComponentManager {
    private final Object componentManagerLock = new Object();
    private boolean disableGetContextFix;
    private boolean injected = false;
    private ContextWrapper componentContext;
    /**
     * Volatile so the unlocked read in componentManager() sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

    public Hilt_MobileFragment() {
        // Passing the layout id lets Fragment inflate fragment_mobile without an onCreateView
        // override.
        super(R.layout.fragment_mobile);
    }

    private void initializeComponentContext() {
        // Only the first call wraps, so later calls keep the same wrapper and the flag read
        // alongside it.
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Checked again under the lock so two threads that both passed the first check
                // create just one manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Attaching again to a different activity fails here instead of reusing a wrapper bound to
        // the old one.
        dagger.hilt.internal.Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment receive the wrapper as their context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // While detached, with the flag read as not disabled, this returns null as Fragment does.
        // Otherwise the wrapper is returned, including one made earlier.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (injected) {
            return;
        }
        // Set before the injector call so a re-entrant inject() returns at once; the cast requires
        // the runtime class to be MobileFragment.
        injected = true;
        ((MobileFragment_GeneratedInjector) generatedComponent()).injectMobileFragment((MobileFragment) this);
    }

}
