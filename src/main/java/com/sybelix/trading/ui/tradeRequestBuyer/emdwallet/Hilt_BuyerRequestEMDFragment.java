/*
 * Base for BuyerRequestEMDFragment that ties it to a Hilt fragment component: the first onAttach
 * builds the component, casts it to EmdWalletEntryPoint and casts the fragment to its concrete
 * type. ensureComponentManager creates one FragmentContextWrapper around the host context, which
 * getContext returns, and inflaters are cloned into new wrappers. The component manager is built
 * once under componentLock.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.emdwallet;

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

public abstract class Hilt_BuyerRequestEMDFragment extends Fragment implements GeneratedComponentManager {
  public volatile FragmentComponentManager component;

  /**
   * Non-null after the first attach; ensureComponentManager never replaces it.
   */
  public FragmentContextWrapper componentManager;

  /**
   * Copy of FragmentGetContextFix's disabled flag; when true, getContext returns the wrapper even
   * while the fragment has no host.
   */
  public boolean contextReady;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_BuyerRequestEMDFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public final void ensureComponentManager() {
    if (componentManager == null) {
      componentManager = new FragmentContextWrapper(super.getContext(), this);
      contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    // Guards against a second cast pass when the Activity overload also runs during the same
    // attach.
    if (!injected) {
      injected = true;
      // Nothing is injected; the casts only check the component and fragment types.
      EmdWalletEntryPoint entryPoint = (EmdWalletEntryPoint) generatedComponent();
      BuyerRequestEMDFragment fragment = (BuyerRequestEMDFragment) this;
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper wrapper = componentManager;
    // Throws IllegalStateException when an existing wrapper belongs to another activity, as it
    // would for a fragment reused across hosts.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    if (!injected) {
      injected = true;
      // Nothing is injected; the casts only check the component and fragment types.
      EmdWalletEntryPoint entryPoint = (EmdWalletEntryPoint) generatedComponent();
      BuyerRequestEMDFragment fragment = (BuyerRequestEMDFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Lock-free fast path; the lock and the recheck run only while the manager is still null.
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = new FragmentComponentManager(this);
        }
      }
    }
    return component.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
