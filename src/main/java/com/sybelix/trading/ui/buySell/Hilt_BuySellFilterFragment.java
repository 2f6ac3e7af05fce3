/*
 * Bottom-sheet base fragment that ties itself to a dependency component. On attach it wraps the
 * host context once in a FragmentContextWrapper and records whether the get-context fix is
 * disabled. Then, one time only, it fetches the component from a lazily created
 * FragmentComponentManager and casts it to BuySellFilterEntryPoint. getContext and
 * onGetLayoutInflater hand out wrapped contexts instead of the host's, and the view-model factory
 * goes through the Hilt fragment factory.
 */
package com.sybelix.trading.ui.buySell;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import inject.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_BuySellFilterFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
  public FragmentContextWrapper contextWrapper;

  public boolean componentInjected = false;

  public Hilt_BuySellFilterFragment() {
    super();
  }

  /**
   * Acts only while no wrapper exists, so the first attached context is kept for the fragment's
   * whole life, and contextFlag is read once at that moment.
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
    // Builds a fresh wrapper around the inflater on every call, so inflated views see the
    // fragment's wrapped context; getContext instead reuses one wrapper.
    return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
  }

  /**
   * False until initializeComponentContext runs, so a fragment that was never attached gets null
   * from getContext.
   */
  public boolean contextFlag;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  @Deprecated
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper contextWrapper = this.contextWrapper;
    // A first attach always passes because no wrapper exists yet; a later attach to a different
    // activity fails with the message below.
    dagger.hilt.internal.Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!componentInjected) {
      // Flipped before the cast, so a failing cast still counts as done, and the two onAttach
      // overloads never repeat the lookup.
      componentInjected = true;
      // Only the component and fragment type checks remain of the injection.
      BuySellFilterEntryPoint entryPoint = (BuySellFilterEntryPoint) generatedComponent();
      BuySellFilterFragment fragment = (BuySellFilterFragment) this;
      entryPoint.getClass();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!componentInjected) {
      componentInjected = true;
      BuySellFilterEntryPoint entryPoint = (BuySellFilterEntryPoint) generatedComponent();
      BuySellFilterFragment fragment = (BuySellFilterFragment) this;
      entryPoint.getClass();
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // inner check keeps a racing thread from building a second one.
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
