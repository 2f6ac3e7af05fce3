/*
 * Base fragment that connects a fragment to a Hilt component. It lazily builds one
 * FragmentComponentManager and a FragmentContextWrapper around the host context. getContext and
 * both onAttach overloads share the wrapper that ensureComponentManager builds, while
 * onGetLayoutInflater builds a new wrapper for each inflater. The attach callbacks also check that
 * the host activity has not changed, and they run the entry-point step once per instance.
 */
package com.sybelix.listing.ui.bulletinBoard.rfq;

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

public abstract class HiltRfqFragment extends Fragment implements GeneratedComponentManager {

  /**
   * Written once under componentLock; volatile so that the unlocked null check in
   * generatedComponent sees a fully built manager made on another thread.
   */
  public volatile FragmentComponentManager component;

  public final Object componentLock = new Object();

  /**
   * Set on the first attach, so the entry-point block runs once per instance whichever onAttach
   * overload fires first.
   */
  public boolean injected = false;

  /**
   * The layout ID goes to Fragment's constructor, which inflates that layout as this fragment's
   * view.
   */
  public HiltRfqFragment(@LayoutRes final int resLayoutID) {
    super(resLayoutID);
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the outer check skips the lock once the manager exists, and the
    // inner check stops two threads that both saw null from each building a manager.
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

  public boolean hasContext;

  @CallSuper
  @Override
  @Nullable
  public final Context getContext() {
    // Returns null only while the base context is gone and the flag is false; in every other case
    // it returns the wrapper, not the raw context.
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
    // Fails if a wrapper already exists for a different activity, so a fragment moved to a new
    // host is rejected rather than keeping the stale wrapper.
    dagger.hilt.internal.Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
    );
    ensureComponentManager();
    if (!injected) {
      injected = true;
      // The casts require the component to implement RfqFragmentEntryPoint and this object to be
      // an RFQFragment; a mismatch throws ClassCastException.
      RfqFragmentEntryPoint entryPoint = (RfqFragmentEntryPoint) generatedComponent();
      RFQFragment fragment = (RFQFragment) this;
      entryPoint.getClass();
    }
  }

  @Override
  @CallSuper
  @NonNull
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater is bound to the new wrapper, so views inflated for this fragment get the
    // wrapper as their context.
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
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureComponentManager();
    if (!injected) {
      injected = true;
      RfqFragmentEntryPoint entryPoint = (RfqFragmentEntryPoint) generatedComponent();
      RFQFragment fragment = (RFQFragment) this;
      entryPoint.getClass();
    }
  }
}
