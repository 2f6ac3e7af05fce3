/*
 * Gives the messages fragment its Hilt component and a context that wraps the host one. The
 * component manager is built lazily on first request and then reused. onAttach builds the wrapper
 * context and runs a one-time injection step, and getContext, the layout inflater and the default
 * ViewModel factory all route through that wrapper or component. Before attach, getContext returns
 * null.
 */
package com.sybelix.listing.ui.messages;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import inject.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltMessagesFragment extends Fragment implements GeneratedComponentManager {
  /**
   * Volatile so that a thread seeing a non-null manager also sees it fully built by the
   * double-checked locking below.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public FragmentContextWrapper componentContext;

  public boolean disableGetContext;

  public boolean injected = false;

  public HiltMessagesFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    // The unlocked check keeps the common path cheap, and the locked check stops two threads from
    // each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Once attached, the wrapper is cached. If the fix is enabled, a detached fragment (host
    // context null) gets null; if it is disabled, it still gets the cached wrapper.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext =
          new FragmentContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A second attach must be to the same activity the cached wrapper was built on, because the
    // wrapper is never rebuilt.
    dagger.hilt.internal.Preconditions.checkState(componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      MessagesFragmentComponent component = (MessagesFragmentComponent) generatedComponent();
      MessagesFragment messagesFragment = (MessagesFragment)this;
      component.getClass();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // The injected flag limits the injection step to one run, even if both onAttach overloads run.
    if (!injected) {
      injected = true;
      MessagesFragmentComponent component = (MessagesFragmentComponent) generatedComponent();
      MessagesFragment messagesFragment = (MessagesFragment)this;
      component.getClass();
    }
  }
}
