/*
 * Base fragment that gives a buy-leads fragment its Hilt wiring. A volatile manager is built
 * lazily under a lock. A FragmentContextWrapper replaces the raw context in getContext, and a new
 * wrapper is built for each layout inflater. The ViewModel factory is routed through Hilt. On
 * attach, the fragment checks that it has not been moved to a different activity, builds the
 * wrapper, and runs its entry-point block only on the first attach.
 */
package com.sybelix.listing.ui.buyLeads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import inject.FragmentContextWrapper;

public abstract class HiltBuyLeadsFragment extends Fragment implements GeneratedComponentManager {

  /**
   * Volatile so that a manager published inside the lock is seen whole by readers that skip the
   * lock.
   */
  public volatile FragmentComponentManager component;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // The first check avoids locking on later calls, and the second check inside the lock keeps
    // two racing threads from building two managers.
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = new FragmentComponentManager(this);
        }
      }
    }
    return component.generatedComponent();
  }

  public FragmentContextWrapper componentManager;

  /**
   * Set from FragmentGetContextFix when the wrapper is built; while true, getContext still returns
   * the wrapper after the fragment loses its base context.
   */
  public boolean hasContext;

  @CallSuper
  @Override
  @Nullable
  public final Context getContext() {
    // With no base context and the flag false, null is returned, so the wrapper is never built
    // before attach.
    if (super.getContext() == null && !hasContext) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  @Override
  @CallSuper
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper contextWrapper = componentManager;
    // Allows a first attach (no wrapper yet) or a reattach to the same activity; any other
    // activity makes checkState fail with this message.
    dagger.hilt.internal.Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    if (!injected) {
      injected = true;
      BuyLeadsEntryPoint entryPoint = (BuyLeadsEntryPoint) generatedComponent();
      // Casting requires this object to be a BuyLeadsFragment and the component to implement
      // BuyLeadsEntryPoint.
      BuyLeadsFragment fragment = (BuyLeadsFragment) this;
      entryPoint.getClass();
    }
  }

  @Override
  @CallSuper
  @NonNull
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflater gets its own wrapper, so inflated views see a wrapper context rather than the
    // plain one.
    return layoutInflater
        .cloneInContext(new FragmentContextWrapper(layoutInflater, this));
  }

  // Creates the context wrapper once and reads the get-context flag for it.
  public final void ensureComponentManager() {
    if (componentManager == null) {
      componentManager = new FragmentContextWrapper(super.getContext(), this);
      hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass default factory is passed to Hilt along with this fragment.
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  /**
   * The layout resource goes to Fragment's constructor, which inflates it for this fragment.
   */
  public HiltBuyLeadsFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

  @Override
  @CallSuper
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureComponentManager();
    // The shared injected flag keeps this block from repeating after the Activity overload has
    // already run it.
    if (!injected) {
      injected = true;
      BuyLeadsEntryPoint entryPoint = (BuyLeadsEntryPoint) generatedComponent();
      BuyLeadsFragment fragment = (BuyLeadsFragment) this;
      entryPoint.getClass();
    }
  }
}
