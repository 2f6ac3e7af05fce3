/*
 * Attaches a lazily created Hilt component to the fragment and hands out a FragmentContextWrapper
 * as its Context. Each onAttach overload makes sure the wrapper exists, then fetches the component
 * once, guarded by the injected flag. Inflaters are cloned into fresh wrappers, and ViewModel
 * creation goes through Hilt's fragment factory.
 */
package com.sybelix.trading.ui.tradeRequestSeller.viewTorneTo;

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

/**
 * Fragment base that lazily builds its component and wraps its Context and LayoutInflater; the
 * cast in onAttach means only ViewTorneToFragmentFragment may extend it.
 */
public abstract class ViewTorneToFragmentBase extends Fragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;
    /**
     * Volatile so a manager published inside the lock is seen fully built by the unlocked check in
     * generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Set from Hilt's get-context flag when the wrapper is first built. When true, getContext
     * returns the cached wrapper even after super.getContext() becomes null.
     */
    public boolean usesWrappedContext;
    /**
     * One flag for both attach overloads, so a second attach does not fetch the component again.
     */
    public boolean injected;

    public ViewTorneToFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids the lock once a manager exists; the check inside the lock keeps a
        // racing thread from building a second one.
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
        // If a wrapper is already cached, its activity must be the one now attaching, or
        // IllegalStateException is thrown.
        dagger.hilt.internal.Preconditions.checkState(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Throws ClassCastException if the generated component does not implement
            // ViewTorneToInjector.
            ViewTorneToInjector injector = (ViewTorneToInjector) this.generatedComponent();
            ViewTorneToFragmentFragment fragment = (ViewTorneToFragmentFragment) this;
            injector.getClass();
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made on every call rather than reusing componentContext.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            // Uses super.getContext() because the getContext override calls ensureComponentContext
            // and would recurse.
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.usesWrappedContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final Context getContext() {
        // Returns null before the first attach, when there is no host context and the flag is
        // still false.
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
        // On AndroidX, super.onAttach(context) can call onAttach(Activity) first, so the injected
        // check here usually finds the lookup already done.
        super.onAttach(context);
        this.ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ViewTorneToInjector injector = (ViewTorneToInjector) this.generatedComponent();
            ViewTorneToFragmentFragment fragment = (ViewTorneToFragmentFragment) this;
            injector.getClass();
        }

    }
}
