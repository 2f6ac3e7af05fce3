/*
 * Base fragment that connects a subclass to Hilt's fragment component and gives it a context
 * wrapper tied to the fragment. On attach the base class attaches first; then componentContext is
 * built lazily around the host context, and on the first attach only the component and the
 * fragment are cast to their expected types. getContext and onGetLayoutInflater hand out
 * FragmentContextWrapper instances instead of the raw host context. generatedComponent creates the
 * FragmentComponentManager once under componentLock. The fields injected and componentContext are
 * set on first use and never reset in this class.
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

public abstract class EmdDetailsHiltFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager only after it is
     * fully constructed.
     */
    public volatile FragmentComponentManager fragmentComponentManager;

    public final Object componentLock = new Object();

    /** A boolean indicator to tell us if we have injected our implementation. */
    public boolean injected = false;
    //For component context
    public FragmentContextWrapper componentContext;
    /**
     * Set once, together with componentContext, from FragmentGetContextFix; when true, getContext
     * returns the wrapper even while the base class reports no context.
     */
    public boolean disableGetContext;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner one stops racing threads from each creating one.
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
        // Fails with the message below when componentContext was built for one activity and the
        // fragment is now attached to another, so a wrapper from an old host is never reused.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null|| FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initComponentContext();
        // The casts throw ClassCastException if the component lacks EmdPaymentModule or the
        // subclass is not EmdDetailsFragment.
        if (!injected) {
            injected = true;
            // Nothing is injected; the casts only check the component and fragment types
            EmdPaymentModule injector=(EmdPaymentModule) generatedComponent();
            EmdDetailsFragment fragment=(EmdDetailsFragment) EmdDetailsHiltFragment.this;
        }
    }


    // Inflate views with the fragment's context wrapper.
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper is made on each call around the inflater's context; it is separate from
        // componentContext.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            disableGetContext =
                    FragmentGetContextFix.isFragmentGetContextFixDisabled(
                            EmdDetailsHiltFragment.super.getContext() == null ? null : super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, with the flag false, null is returned rather than a wrapper around a
        // missing context.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        // The base onAttach(Context) calls onAttach(Activity) when the host has an activity, and
        // that already does the setup below; the null check and the injected flag turn the repeat
        // into a no-op.
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            // Nothing is injected; the casts only check the component and fragment types
            EmdPaymentModule injector=(EmdPaymentModule) generatedComponent();
            EmdDetailsFragment fragment=(EmdDetailsFragment) EmdDetailsHiltFragment.this;
        }
    }

    /**
     * The layout id goes to Fragment's constructor, which inflates that layout in its default
     * onCreateView.
     */
    public EmdDetailsHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
