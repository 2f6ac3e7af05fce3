/*
 * Base for SubscriptionFragment that inflates R.layout.fragment_subscription, wraps the fragment's
 * context and inflater in FragmentContextWrapper, and fills the fragment's dependencies once. On
 * attach, initializeComponentContext builds the wrapper first. Then inject calls
 * generatedComponent, which lazily creates the FragmentComponentManager, and casts its component
 * to SubscriptionFragment_GeneratedInjector. The wrapper and the injected flag are kept after
 * detaching, so a later attach reuses the first wrapper and skips injection.
 */
package com.project.sybelix.ui.subscriptions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.project.sybelix.R;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import inject.FragmentContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_SubscriptionFragment extends Fragment
    implements GeneratedComponentManager {
  // Only use this lock in {@link #componentManager}.
  private final Object componentManagerLock = new Object();

  /**
   * Volatile so that a thread which sees a non-null value in the unlocked check also sees a fully
   * built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private ContextWrapper componentContext;

  /**
   * Read at the same time the wrapper is built. When true, getContext keeps returning the wrapper
   * after the base context is gone.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  public Hilt_SubscriptionFragment() {
    super(R.layout.fragment_subscription);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new FragmentContextWrapper(super.getContext(), /*fragment=*/ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // Re-attaching is allowed only to the activity the stored wrapper already points at; attaching
    // to a different activity fails this check.
    dagger.hilt.internal.Preconditions.checkState(wrappedActivity == null
            || FragmentComponentManager.findActivity(wrappedActivity) == activity,
            "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new FragmentContextWrapper(inflater, /*fragment=*/ this));
  }

  /**
   * Returns the component manager for this fragment, created on first use.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a component manager for this fragment.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // When disableGetContextFix is false and the base context is null, this returns null. When it
    // is true, componentContext is already non-null, because the flag is only assigned together
    // with the wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // Both onAttach overloads call inject, so this flag stops a second injection.
    if (!injected) {
      injected = true;
      ((SubscriptionFragment_GeneratedInjector) generatedComponent()).injectSubscriptionFragment((SubscriptionFragment) this);
    }
  }
}
