/*
 * Base fragment that connects ProfileFragment to Hilt and fixes its layout to fragment_profile. On
 * attach it wraps the host context in a FragmentContextWrapper, records whether the getContext fix
 * is disabled, and injects members once. After that, getContext and the layout inflater hand out
 * wrapped contexts, so inflated views and context lookups see the fragment's component. The
 * component manager is created lazily under double-checked locking.
 */
package com.project.sybelix.ui.profile;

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
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import inject.FragmentContextWrapper;

public abstract class Hilt_ProfileFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {

    private volatile FragmentComponentManager componentManager;
    /**
     * Created on the first attach and kept afterwards; getContext returns it instead of the raw
     * host context.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    private void initializeComponentContext() {
        // Built only once, so later attaches reuse the first wrapper; this is why the Activity
        // overload checks that the host has not changed.
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects an attach to a different activity, since the cached wrapper would still point at
        // the old one. A first attach, or attaching again to the same activity, passes.
        dagger.hilt.internal.Preconditions.checkState(
                this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a wrapped context so that views inflated by this fragment
        // resolve against it.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // disableGetContextFix is set only during an attach, so a fragment that was never attached
        // returns null here. After a detach, the flag decides between returning null and returning
        // the earlier wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManagerAsGenerated() {
        return this.componentManager();
    }

    public Hilt_ProfileFragment() {
        // Passing the layout id lets Fragment inflate fragment_profile itself in onCreateView.
        super(R.layout.fragment_profile);
    }

    public void inject() {
        // Both onAttach overloads call inject, and this flag stops the second call from injecting
        // again.
        if (!this.injected) {
            this.injected = true;
            ((ProfileFragment_GeneratedInjector) this.generatedComponent()).injectProfileFragment((ProfileFragment)
                    this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Delegates to Hilt's fragment factory and hands it the superclass factory as the
        // fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }
}
