/*
 * Hilt base for the seller screen: it creates its fragment component on demand and wraps the host
 * context at attach time. Inflation and view-model creation both go through Hilt: the inflater is
 * cloned onto a FragmentContextWrapper, and the default factory is wrapped. Each onAttach overload
 * runs super.onAttach, then initContextWrapper, then a component lookup that the injected flag
 * limits to once.
 */
package com.sybelix.trading.ui.myTrades.seller;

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

public abstract class Hilt_SellerFragment extends Fragment implements GeneratedComponentManager {
    public FragmentContextWrapper contextWrapper;
    /**
     * Volatile so that the unlocked read in generatedComponent sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Final and set in the constructor, so every caller synchronizes on the same object.
     */
    public final Object componentLock;
    public boolean disableGetContextFix;
    public boolean injected;

    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock keeps two racing threads from building two
        // managers.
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
        // A retained fragment reattached to a new activity would keep a wrapper of the old one;
        // this check fails in that case instead.
        dagger.hilt.internal.Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // Nothing to inject; only the component and fragment types are checked
            SellerFragmentComponent component = (SellerFragmentComponent) generatedComponent();
            SellerFragment fragment = (SellerFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater see a wrapper bound to this fragment, not the bare
        // host context.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Created once; later attaches keep this wrapper, which is why the activity check
            // above is needed.
            this.contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public Hilt_SellerFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Context getContext() {
        // Example: once detached, super.getContext() is null; with disableGetContextFix false the
        // result is null, and with it true the old wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the fragment's own default factory so Hilt can supply the view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // Nothing to inject; only the component and fragment types are checked
            SellerFragmentComponent component = (SellerFragmentComponent) generatedComponent();
            SellerFragment fragment = (SellerFragment) this;
            component.getClass();
        }
    }
}
