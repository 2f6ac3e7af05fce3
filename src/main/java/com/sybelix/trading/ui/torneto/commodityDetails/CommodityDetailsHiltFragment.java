/*
 * Base fragment that attaches a subclass to Hilt's fragment component and supplies a context
 * wrapper bound to the fragment. Each attach lets the base class attach first, then builds
 * componentContext from the host context if it does not exist yet. The first attach alone casts
 * the component to CommodityDetailsInjector and the fragment to CommodityDetailsFragment.
 * getContext returns the shared wrapper, while onGetLayoutInflater makes a new wrapper per call.
 * generatedComponent creates the FragmentComponentManager once under componentLock, and
 * componentContext and injected are never cleared in this class.
 */
package com.sybelix.trading.ui.torneto.commodityDetails;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import inject.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class CommodityDetailsHiltFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Volatile so the lock-free read in generatedComponent cannot see a partly built manager.
     */
    public volatile FragmentComponentManager fragmentComponentManager;

    public final Object componentLock = new Object();

    /** A boolean indicator to tell us if we have injected our implementation. */
    public boolean injected = false;
    //For component context
    public FragmentContextWrapper componentContext;
    /**
     * Recorded when componentContext is created; when true, getContext returns the wrapper even
     * though the base context is null.
     */
    public boolean disableGetContext;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while no manager exists, and the inner
        // check lets just one thread create it.
        if (fragmentComponentManager == null) {
            synchronized (componentLock) {
              if (fragmentComponentManager == null) {
                fragmentComponentManager = new FragmentComponentManager(this);
              }
            }
        }
        return fragmentComponentManager.generatedComponent();
    }

    @Override
    public final void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        // A fragment attached again must belong to the same activity as its existing context
        FragmentContextWrapper wrapper = componentContext;
        // Fails with the message below when componentContext was made for another activity, so a
        // fragment re-attached to a new host does not keep the old wrapper.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null|| FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initComponentContext();
        // The casts throw ClassCastException on first attach if the component lacks
        // CommodityDetailsInjector or the subclass is not CommodityDetailsFragment.
        if (!injected) {
            injected = true;
            // Nothing is injected; the casts only check the component and fragment types
            CommodityDetailsInjector injector=(CommodityDetailsInjector) generatedComponent();
            CommodityDetailsFragment fragment=(CommodityDetailsFragment) CommodityDetailsHiltFragment.this;
        }
    }


    // Inflate views with the fragment's context wrapper.
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper around the inflater's context is made on every call; componentContext is
        // not reused here.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            disableGetContext =
                    FragmentGetContextFix.isFragmentGetContextFixDisabled(
                            CommodityDetailsHiltFragment.super.getContext() == null ? null : super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // When not attached and the flag is false, callers get null instead of a wrapper around no
        // context.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        // The base attach may call onAttach(Activity) itself when there is a host activity, which
        // already does the setup below; the null check and the flag keep it from repeating.
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            // Nothing is injected; the casts only check the component and fragment types
            CommodityDetailsInjector injector=(CommodityDetailsInjector) generatedComponent();
            CommodityDetailsFragment fragment=(CommodityDetailsFragment) CommodityDetailsHiltFragment.this;
        }
    }

    /**
     * Fragment's constructor keeps this layout id, and its default onCreateView inflates it.
     */
    public CommodityDetailsHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
