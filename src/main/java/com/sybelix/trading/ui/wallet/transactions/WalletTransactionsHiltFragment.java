/*
 * Base fragment that attaches a Hilt fragment component to TransactionEMDWalletFragment. A single
 * FragmentComponentManager is created on first request under double-checked locking. On attach,
 * the fragment wraps its base context once and runs the cast block a single time, guarded by the
 * injected flag. The wrapped context is then served from getContext and through cloned layout
 * inflaters, and ViewModels come from Hilt's fragment factory.
 */
package com.sybelix.trading.ui.wallet.transactions;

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

public abstract class WalletTransactionsHiltFragment extends Fragment
    implements GeneratedComponentManager {
  public FragmentContextWrapper componentContext;

  /**
   * Records FragmentGetContextFix's answer at first wrap; when true, getContext still returns the
   * wrapper once the base context is gone.
   */
  public boolean contextAvailable;

  /**
   * Volatile so that a reader outside the lock never sees a half-built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Ensures the cast block runs once per instance, whichever onAttach overload arrives first.
   */
  public boolean injected = false;

  public WalletTransactionsHiltFragment(int layoutRes) {
    super(layoutRes);
  }

  /**
   * Double-checked locking: the fast path skips the lock once the manager exists, and the inner
   * check prevents a second manager being created.
   */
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
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper wrappedContext = componentContext;
    // Passes when nothing is wrapped yet or the wrapper's activity is this one; a second attach to
    // another activity fails because componentContext is kept.
    dagger.hilt.internal.Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponent();
    // Both overloads can fire for one attach, since the Context overload in AndroidX calls the
    // Activity one, so the flag prevents a repeat.
    if (!injected) {
      injected = true;
      // The component has nothing to inject into this fragment.
      WalletTransactionsFragmentInjector injector = (WalletTransactionsFragmentInjector) generatedComponent();
      TransactionEMDWalletFragment fragment = (TransactionEMDWalletFragment) this;
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponent();
    if (!injected) {
      injected = true;
      // The component has nothing to inject into this fragment.
      WalletTransactionsFragmentInjector injector = (WalletTransactionsFragmentInjector) generatedComponent();
      TransactionEMDWalletFragment fragment = (TransactionEMDWalletFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Gives inflated views a context tied to this fragment; a new wrapper is made for every
    // inflater requested.
    return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
  }

  /**
   * Idempotent: only the first call, which needs a non-null base context, creates the wrapper and
   * reads the flag.
   */
  public final void ensureComponent() {
    if (componentContext == null) {
      componentContext = new FragmentContextWrapper(super.getContext(), this);
      contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextAvailable) {
      return null;
    }
    ensureComponent();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Delegates to the superclass factory through Hilt so that Hilt-aware ViewModels can be built.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
