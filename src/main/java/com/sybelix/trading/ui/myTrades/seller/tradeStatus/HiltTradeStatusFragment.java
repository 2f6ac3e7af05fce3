/*
 * Connects a seller trade-status fragment to Hilt. Either onAttach overload calls
 * initComponentManager, which builds the FragmentContextWrapper around the host context once and
 * reads the get-context flag. On the first attach only, it then fetches the component through
 * generatedComponent, which creates one FragmentComponentManager lazily under componentLock.
 * getContext and onGetLayoutInflater give callers and inflated views the wrapper instead of the
 * raw host context, and ViewModels come from Hilt's fragment factory.
 */
package com.sybelix.trading.ui.myTrades.seller.tradeStatus;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import inject.FragmentContextWrapper;

public abstract class HiltTradeStatusFragment extends Fragment implements GeneratedComponentManager {
    /**
     * volatile so the unlocked null check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager component;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public FragmentContextWrapper componentManager;

    /**
     * Read once in initComponentManager; when true, getContext returns the wrapper even after the
     * host context is gone.
     */
    public boolean disableGetContextFix;

    public HiltTradeStatusFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(final Activity activity) {

        super.onAttach(activity);
        FragmentContextWrapper wrapper = componentManager;
        // Once a wrapper exists it must belong to the activity being attached, so attaching to
        // another activity fails here instead of reusing a stale wrapper.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            // The casts only check the component and fragment types; nothing is injected.
            TradeStatusComponent tradeStatusFragment = ((TradeStatusComponent) generatedComponent());
            SellerTradeStatusFragment tradeStatus = (SellerTradeStatusFragment) this;

        }
    }

    @Override
    public final Context getContext() {
        // Example: after detach super.getContext() is null, so with the flag false this returns
        // null rather than the old wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new FragmentComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            componentManager = new FragmentContextWrapper(super.getContext(), this);
            // super.getContext() is used because the overridden getContext calls back into this
            // method.
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);

        initComponentManager();
        if (!injected) {
            injected = true;
            // The casts only check the component and fragment types; nothing is injected.
            TradeStatusComponent tradeStatusFragment = ((TradeStatusComponent) generatedComponent());
            SellerTradeStatusFragment tradeStatus = (SellerTradeStatusFragment) this;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
