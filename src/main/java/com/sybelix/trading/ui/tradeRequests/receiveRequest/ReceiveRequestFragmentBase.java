/*
 * Fragment base that builds its Hilt component lazily and serves a FragmentContextWrapper as its
 * Context. Both attach overloads create the wrapper and fetch the component once, guarded by the
 * injected flag, and cast this to ReceiveRequestFragment. The default ViewModel factory goes
 * through Hilt's fragment factory.
 */
package com.sybelix.trading.ui.tradeRequests.receiveRequest;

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

public abstract class ReceiveRequestFragmentBase extends Fragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Captured from Hilt's get-context flag when the wrapper is first created. When true,
     * getContext returns the cached wrapper after the host context is gone.
     */
    public boolean usesWrappedContext;
    /**
     * Shared by both onAttach overloads, so the component is fetched only once per instance.
     */
    public boolean injected;

    public ReceiveRequestFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // The lock is taken only while no manager exists, and the inner check prevents a second
        // manager from a racing thread.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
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
        FragmentContextWrapper currentContext = this.componentContext;
        // Throws IllegalStateException if a cached wrapper resolves to an activity other than the
        // one now attaching.
        dagger.hilt.internal.Preconditions.checkState(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ReceiveRequestInjector injector = (ReceiveRequestInjector) this.generatedComponent();
            // Throws ClassCastException unless this instance is a ReceiveRequestFragment.
            ReceiveRequestFragment fragment = (ReceiveRequestFragment) this;
            injector.getClass();
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps each inflater in a new wrapper, separate from componentContext.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            // super.getContext() avoids recursing through the getContext override, which calls
            // this method.
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.usesWrappedContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final Context getContext() {
        // Returns null before the first attach, while no host context exists and the flag is still
        // false.
        if (super.getContext() == null && !this.usesWrappedContext) {
            return null;
        } else {
            this.ensureComponentContext();
            return this.componentContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // AndroidX may forward this call to onAttach(Activity), so both overrides can run in one
        // attach.
        super.onAttach(context);
        this.ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ReceiveRequestInjector injector = (ReceiveRequestInjector) this.generatedComponent();
            ReceiveRequestFragment fragment = (ReceiveRequestFragment) this;
            injector.getClass();
        }

    }
}
