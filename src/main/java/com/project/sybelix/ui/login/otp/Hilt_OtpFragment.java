/*
 * Base for OtpFragment that readies it for injection. Each attach path wraps the host context and
 * then injects members once, using a component manager built lazily under a lock. getContext() and
 * the layout inflater hand out that wrapper, and the ViewModel factory is obtained from
 * DefaultViewModelFactories.
 */
package com.project.sybelix.ui.login.otp;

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

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import inject.FragmentContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_OtpFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Lock object used only by componentManager() while creating the manager.
     */
    private final Object componentManagerLock = new Object();
    private boolean disableGetContextFix;
    private boolean injected = false;
    private ContextWrapper componentContext;
    /**
     * Volatile so the lock-free read in componentManager() sees a completely built manager.
     */
    private volatile FragmentComponentManager componentManager;

    public Hilt_OtpFragment() {
        // The layout id lets Fragment inflate fragment_otp without an onCreateView override.
        super(R.layout.fragment_otp);
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            // The flag is read from the unwrapped context at the moment the wrapper is made.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Second check under the lock stops two racing threads from each creating a
                // manager.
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

        // A repeat attach to a different activity fails here, since the wrapper stays bound to the
        // first one.
        dagger.hilt.internal.Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater puts the wrapper under every view this fragment inflates.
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
        // Detached with the flag read as not disabled gives null, matching Fragment. In other
        // cases the wrapper is returned, even one made before detaching.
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
        // Set ahead of the injector call so a re-entrant inject() returns early; the cast requires
        // the runtime class to be OtpFragment.
        injected = true;
        ((OtpFragment_GeneratedInjector) generatedComponent()).injectOtpFragment((OtpFragment) this);
    }

}
