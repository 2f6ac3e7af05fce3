/*
 * Connects the transaction screen to Hilt. It wraps the host context, lazily makes one component
 * manager per fragment, and injects TransactionFragment's fields once on first attach. Either
 * onAttach overload builds the wrapped context and then calls inject(). getContext, the layout
 * inflater and the default view-model factory all pass through Hilt-aware wrappers, so views and
 * view models made by this fragment reach the same component.
 */
package com.project.sybelix.ui.transaction;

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

public abstract class Hilt_TransactionFragment extends Fragment implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_TransactionFragment() {
    // Giving Fragment the layout resource lets its default onCreateView inflate it without an
    // override.
    super(R.layout.fragment_transaction_updated);
  }

  private void initializeComponentContext() {
    // The wrapper is built only once and later attaches reuse it, which is why onAttach(Activity)
    // checks that the activity has not changed.
    if (componentContext == null) {
      componentContext = new FragmentContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the fast path skip the lock once the manager
    // is set, and the second check inside the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // A fragment reattached to a different activity would keep a wrapper around the old one, so
    // any mismatch fails here instead of injecting against a stale context.
    dagger.hilt.internal.Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this fragment get a context that can find the fragment's component.
    return localInflater.cloneInContext(new FragmentContextWrapper(localInflater, this));
  }

  @Override
  public Context getContext() {
    // While detached the plain context is null, and this returns null rather than the wrapper kept
    // from an earlier attach, unless the fix was disabled for this app.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public GeneratedComponentManager generatedComponentManager() {
    return componentManager();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory serves the view models it knows about, with the fragment's normal factory
    // passed in as the fallback for the rest.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // Both onAttach overloads call inject(), so this flag keeps a second attach callback from
    // injecting the fields again.
    if (!injected) {
      injected = true;
      ((TransactionFragment_GeneratedInjector) generatedComponent()).injectTransactionFragment((TransactionFragment) this);
    }
  }
}
