/*
 * Hilt-style base fragment that creates a FragmentComponentManager lazily, on the first
 * generatedComponent call. It wraps the host context in a FragmentContextWrapper and hands that
 * wrapper out through getContext and every layout inflater. Both onAttach overloads set up the
 * wrapper and run a one-time step guarded by injected. That step only casts, so any concrete
 * subclass must be BulletinBoardFragment or the first attach throws ClassCastException. View
 * models come through Hilt's fragment factory, which wraps the default one.
 */
package com.sybelix.listing.ui.bulletinBoard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import inject.FragmentContextWrapper;

public abstract class BulletinBoardHiltFragment extends Fragment implements GeneratedComponentManager {
  public BulletinBoardHiltFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // second check under componentLock stops two threads from each building a manager.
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
  public final Context getContext() {
    // Returns null before the first attach. After detach, the existing wrapper is still returned
    // only if contextReady was set when that wrapper was built.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper wrapper = componentContext;
    // If a wrapper already exists, it must resolve to the same activity being attached; otherwise
    // checkState throws.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null
        || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    // Because both onAttach overloads can run for one attach, the flag makes the cast step happen
    // at most once per instance.
    if (!injected) {
      injected = true;
      // The component has nothing to inject; the casts only check the types.
      BulletinBoardComponent bulletinBoardComponent = ((BulletinBoardComponent) generatedComponent());
      BulletinBoardFragment fragment = (BulletinBoardFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call clones the inflater around a new wrapper tied to this fragment, so inflated views
    // get the wrapper as their context.
    return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initComponentContext() {
    // The wrapper is built only once. contextReady records whether the getContext fix flag is
    // disabled for this context, which decides what getContext returns after detach.
    if (componentContext == null) {
      componentContext = new FragmentContextWrapper(super.getContext(), this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public boolean injected = false;

  /**
   * Set once under componentLock but read without it, which is why it is volatile.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public FragmentContextWrapper componentContext;

  public boolean contextReady;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      // The component has nothing to inject; the casts only check the types.
      BulletinBoardComponent bulletinBoardComponent = ((BulletinBoardComponent) generatedComponent());
      BulletinBoardFragment fragment = (BulletinBoardFragment) this;
    }
  }
}
