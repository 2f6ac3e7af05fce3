/*
 * Base fragment that links a subclass to Hilt's fragment component and wraps its context in a
 * FragmentContextWrapper bound to the fragment. Attaching runs the base attach, then lazily builds
 * componentContext from the host context. On the first attach only, the component is cast to
 * EmdPaymentInjector and the fragment to EMDPaymentTransactionFragment. getContext returns that
 * wrapper and onGetLayoutInflater clones the inflater into a new one. generatedComponent creates
 * the FragmentComponentManager once under componentLock, and the injected and componentContext
 * fields are never cleared in this class.
 */
package com.sybelix.trading.ui.emdTransaction.emdpayment;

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

public abstract class EmdPaymentTransactionHiltFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Volatile so a thread reading it without the lock sees only a fully built manager.
     */
    public volatile FragmentComponentManager fragmentComponentManager;

    public final Object componentLock = new Object();

    /** A boolean indicator to tell us if we have injected our implementation. */
    public boolean injected = false;
    //For component context
    public FragmentContextWrapper componentContext;
    /**
     * Computed once when componentContext is first created; when true, getContext hands back the
     * wrapper even if the base context is null.
     */
    public boolean disableGetContext;

    @Override
    public final Object generatedComponent() {
        // The outer check avoids locking after creation, and the inner check inside the lock
        // allows only one manager.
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
        // Throws with the message below if an existing wrapper belongs to a different activity
        // than the one now attaching, which keeps a wrapper from an old host out of use.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null|| FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initComponentContext();
        // If the component does not implement EmdPaymentInjector or the subclass is not
        // EMDPaymentTransactionFragment, the casts throw ClassCastException on first attach.
        if (!injected) {
            injected = true;
            // Nothing is injected; the casts only check the component and fragment types
            EmdPaymentInjector injector=(EmdPaymentInjector) generatedComponent();
            EMDPaymentTransactionFragment fragment=(EMDPaymentTransactionFragment) this;
        }
    }


    // Inflate views with the fragment's context wrapper.
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call builds a new wrapper from the inflater's context rather than reusing
        // componentContext.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            disableGetContext =
                    FragmentGetContextFix.isFragmentGetContextFixDisabled(
                            EmdPaymentTransactionHiltFragment.super.getContext() == null ? null : super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // An unattached fragment yields null here unless the fix flag is set.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        // Fragment's onAttach(Context) forwards to onAttach(Activity) when there is a host
        // activity, so the setup below may already have run; the null check and the flag make it
        // run only once.
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            // Nothing is injected; the casts only check the component and fragment types
            EmdPaymentInjector injector=(EmdPaymentInjector) generatedComponent();
            EMDPaymentTransactionFragment fragment=(EMDPaymentTransactionFragment) this;
        }
    }

    /**
     * Passed to Fragment's constructor, whose default onCreateView inflates this layout.
     */
    public EmdPaymentTransactionHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
