/*
 * Fragment base that gives the fragment a lazily built Hilt component and serves a
 * FragmentContextWrapper as its Context and inflater context. On attach, the wrapper is created
 * first and the component is fetched once, guarded by the injected flag. The default ViewModel
 * factory is routed through Hilt's fragment factory.
 */
package com.sybelix.trading.ui.tradeRequestSeller.requestmatching;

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

public abstract class SellerRequestMatchingFragmentBase extends Fragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Read once from Hilt's get-context flag; when true, getContext keeps returning the cached
     * wrapper after the host context is gone.
     */
    public boolean usesWrappedContext;
    /**
     * Shared by both onAttach overloads so the component is fetched only on the first attach of
     * this instance.
     */
    public boolean injected;

    public SellerRequestMatchingFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the common path skips the lock, and the inner check stops two
        // threads from each creating a manager.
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
        // Throws IllegalStateException if a wrapper already exists and resolves to an activity
        // other than the one now attaching.
        dagger.hilt.internal.Preconditions.checkState(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            SellerRequestMatchingInjector injector = (SellerRequestMatchingInjector) this.generatedComponent();
            // Throws ClassCastException unless this instance is a SellerRequestMatchingFragment.
            SellerRequestMatchingFragment fragment = (SellerRequestMatchingFragment) this;
            injector.getClass();
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a new wrapper on each call, separate from componentContext, so views inflated
        // here receive the wrapped context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            // Calls super.getContext() because the getContext override below calls back into this
            // method.
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.usesWrappedContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final Context getContext() {
        // Before the first attach the values are null and false, so this returns null as the base
        // Fragment would.
        if (super.getContext() == null && !this.usesWrappedContext) {
            return null;
        } else {
            this.ensureComponentContext();
            return this.componentContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is passed through DefaultViewModelFactories.getFragmentFactory together with this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // AndroidX's Fragment.onAttach(Context) forwards to onAttach(Activity) when an activity
        // hosts the fragment, so both overrides can run in one attach.
        super.onAttach(context);
        this.ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            SellerRequestMatchingInjector injector = (SellerRequestMatchingInjector) this.generatedComponent();
            SellerRequestMatchingFragment fragment = (SellerRequestMatchingFragment) this;
            injector.getClass();
        }

    }
}
