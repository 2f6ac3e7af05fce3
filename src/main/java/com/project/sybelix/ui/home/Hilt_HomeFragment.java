/*
 * Gives HomeFragment its dependency injection: it wraps the fragment's context, lazily builds a
 * component manager and injects the fragment once on attach. Both onAttach overloads create the
 * wrapped context before calling inject, so getContext and the layout inflater hand out the
 * wrapper from then on. The injected flag and the double-checked lock keep injection and component
 * creation to one run each, even when both attach callbacks fire.
 */
package com.project.sybelix.ui.home;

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

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import inject.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

/** Generated base class to hold injection logic for .HomeFragment. To be extended by {@link HomeFragment}. */
public abstract class Hilt_HomeFragment  extends Fragment implements GeneratedComponentManager {
  /**
   * Wraps the host context together with this fragment; it is created on first attach or first
   * getContext call and kept from then on.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so that a manager written inside the lock is seen fully built by threads that read it
   * outside the lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Read from the host context when the wrapper is made; it decides whether getContext may return
   * the wrapper after the fragment is detached.
   */
  private boolean disableGetContextFix;

  /**
   * Guards inject, which both onAttach overloads call, so the fragment's fields are injected only
   * once.
   */
  private boolean injected = false;

  /** Uses the home layout as the fragment's content view. */
  public Hilt_HomeFragment() {
    super(R.layout.fragment_home);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // super.getContext is used on purpose, because this class's own getContext override returns
      // the wrapper.
      componentContext = new FragmentContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Retrieves the component manager of the fragment, creating it lazily on first access.
   */
  public final FragmentComponentManager componentManager() {
    // Double locking pattern
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates a new component manager each time when called. */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // Fails when the fragment is attached again to a different Activity than the one its wrapper
    // already belongs to; a first attach, with no wrapper yet, always passes.
    dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with the wrapper lets views inflated for this fragment reach the
    // fragment's component through their context.
    return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
  }

  public GeneratedComponentManager generatedComponentManager() {
    return componentManager();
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
    // When the fragment is detached, super.getContext is null and this returns null, unless the
    // fix flag is disabled, in which case the old wrapper is still returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that injected view models can be built from this fragment's
    // component.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so a re-entrant call while injection is running does
      // nothing.
      injected = true;
      ((HomeFragment_GeneratedInjector) generatedComponent()).injectHomeFragment(((HomeFragment) this));
    }
  }
}
