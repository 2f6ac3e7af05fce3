/*
 * Base fragment that binds a subclass to Hilt's fragment component and gives it a
 * FragmentContextWrapper tied to the fragment. Attaching calls the base attach first, then creates
 * componentContext from the host context if it is still null. On the first attach only, the
 * component is cast to EmdWalletInjector and the fragment to MakePaymentFragment. getContext
 * returns the shared wrapper and onGetLayoutInflater wraps each inflater anew. generatedComponent
 * builds a single FragmentComponentManager under componentLock, and injected and componentContext
 * are never reset in this class.
 */
package com.sybelix.trading.ui.torneto.emdWallet;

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

public abstract class EmdWalletHiltFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Volatile so an unlocked reader in generatedComponent sees only a fully constructed manager.
     */
    public volatile FragmentComponentManager fragmentComponentManager;

    public final Object componentLock = new Object();

    /** A boolean indicator to tell us if we have injected our implementation. */
    public boolean injected = false;
    //For component context
    public FragmentContextWrapper componentContext;
    /**
     * Set with componentContext; when true, getContext still returns the wrapper while the base
     * context is null.
     */
    public boolean disableGetContext;

    @Override
    public final Object generatedComponent() {
        // The outer check skips locking once created, and the inner one ensures only one manager
        // is made.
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
        // Throws with the message below when an existing wrapper belongs to another activity than
        // the one now attaching.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null|| FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initComponentContext();
        // First attach only: ClassCastException results if the component lacks EmdWalletInjector
        // or the subclass is not MakePaymentFragment.
        if (!injected) {
            injected = true;
            // Nothing is injected; the casts only check the component and fragment types
            EmdWalletInjector injector=(EmdWalletInjector) generatedComponent();
            MakePaymentFragment fragment=(MakePaymentFragment) EmdWalletHiltFragment.this;
        }
    }


    // Inflate views with the fragment's context wrapper.
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a new wrapper from the inflater's context each time instead of reusing
        // componentContext.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            disableGetContext =
                    FragmentGetContextFix.isFragmentGetContextFixDisabled(
                            EmdWalletHiltFragment.super.getContext() == null ? null : super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Unattached and with the flag false, the method returns null rather than a wrapper.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        // The base onAttach(Context) calls onAttach(Activity) when a host activity exists, so the
        // setup may already be done; the null check and the flag prevent a second run.
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            // Nothing is injected; the casts only check the component and fragment types
            EmdWalletInjector injector=(EmdWalletInjector) generatedComponent();
            MakePaymentFragment fragment=(MakePaymentFragment) EmdWalletHiltFragment.this;
        }
    }

    /**
     * The id is handed to Fragment's constructor, whose default onCreateView inflates that layout.
     */
    public EmdWalletHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
