/*
 * Base list fragment that links itself to a dependency component. The layout id is handed to the
 * Fragment constructor, which inflates it as the content view. Attaching wraps the host context
 * once in a FragmentContextWrapper and stores the get-context fix flag. It then fetches the
 * component a single time from a lazily made FragmentComponentManager and casts it to
 * TorneToListEntryPoint. getContext and the layout inflater give out wrapped contexts, and view
 * models are created through the Hilt fragment factory.
 */
package com.sybelix.trading.ui.buySell.torneToList;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import inject.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_TorneToListFragment extends Fragment implements GeneratedComponentManager {
  public FragmentContextWrapper contextWrapper;

  public boolean componentInjected = false;

  public Hilt_TorneToListFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Guarded by the null check, so the first attached context is the one kept, and contextFlag is
   * fixed from that same context.
   */
  public final void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = new FragmentContextWrapper(super.getContext(), this);
      contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Detached fragments report no context unless the fix is disabled.
    if (super.getContext() == null && !contextFlag) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater freshly on each call, so every inflated view sees the fragment's wrapper
    // rather than the bare host context.
    return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
  }

  /**
   * Stays false until the first attach, so getContext on a never-attached fragment returns null.
   */
  public boolean contextFlag;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  @Deprecated
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper contextWrapper = this.contextWrapper;
    // The wrapper is null on the first attach, so the check passes; a reattach to another
    // activity, however, fails with the message below.
    dagger.hilt.internal.Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!componentInjected) {
      // Set first, so if the cast throws, neither overload tries again on a later attach.
      componentInjected = true;
      // Only the component and fragment type checks remain of the injection.
      TorneToListEntryPoint entryPoint = (TorneToListEntryPoint) generatedComponent();
      // The cast fails at attach time unless this is a TorneToListFragment.
      TorneToListFragment fragment = (TorneToListFragment) this;
      entryPoint.getClass();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!componentInjected) {
      componentInjected = true;
      TorneToListEntryPoint entryPoint = (TorneToListEntryPoint) generatedComponent();
      TorneToListFragment fragment = (TorneToListFragment) this;
      entryPoint.getClass();
    }
  }

  @Override
  public final Object generatedComponent() {
    // Once the manager exists, the volatile read returns it without locking; under the lock the
    // repeat check prevents a second manager from being made by a racing thread.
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
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
