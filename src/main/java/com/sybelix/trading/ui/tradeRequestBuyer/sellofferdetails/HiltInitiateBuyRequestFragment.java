/*
 * Base fragment that links a Hilt fragment component to the fragment lifecycle. Each onAttach
 * builds one cached Hilt context wrapper. On the first attach only, it lazily creates a
 * FragmentComponentManager and casts the component to InitiateBuyRequestEntryPoint. getContext and
 * the layout inflater return Hilt-wrapped contexts, and view models come from Hilt's fragment
 * factory. The concrete instance must be an InitiateBuyRequest, or the cast on attach fails.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltInitiateBuyRequestFragment extends Fragment
        implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;

    /**
     * Set from Hilt's getContext-fix flag. When true, getContext keeps returning the wrapper after
     * the base context turns null.
     */
    public boolean contextReady;

    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Keeps the component lookup to one time when both onAttach overloads run.
     */
    public boolean injected = false;

    public HiltInitiateBuyRequestFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Context getContext() {
        // Example: before attach the base context is null and contextReady is false, so this
        // returns null. After detach with the fix disabled, the cached wrapper is returned.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initHiltContextWrapper();
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when a wrapper already exists for a different activity, which means this instance
        // was attached to a new host.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained."
        );
        // Follows super.onAttach so that super.getContext() is non-null when the wrapper is built.
        initHiltContextWrapper();
        if (!injected) {
            injected = true;
            InitiateBuyRequestEntryPoint injector = (InitiateBuyRequestEntryPoint) generatedComponent();
            InitiateBuyRequest request = (InitiateBuyRequest) this;
            // Resolves the component; nothing is injected into this fragment.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initHiltContextWrapper();
        if (!injected) {
            injected = true;
            InitiateBuyRequestEntryPoint injector = (InitiateBuyRequestEntryPoint) generatedComponent();
            InitiateBuyRequest request = (InitiateBuyRequest) this;
            // Resolves the component; nothing is injected into this fragment.
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a new wrapper on each call, apart from contextWrapper, so views inflated here get
        // a Hilt-aware context.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void initHiltContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(
                    super.getContext(), /* fragment */ this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
