/*
 * Hilt-style base for the reports fragment. It lazily builds a fragment component manager, wraps
 * the fragment's context so that lookups reach that component, and runs a one-time injection step
 * on attach. Both onAttach overloads call initComponentContext before injecting, so getContext and
 * the layout inflater hand out the wrapped context once the fragment is attached. The wrapper and
 * the injection flag persist across attaches, which is why onAttach(Activity) fails its state
 * check when the fragment is reattached to a different activity. View models come from Hilt's
 * default fragment factory, which wraps the normal one.
 */
package com.sybelix.qc.ui.reports;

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

public abstract class ReportsBaseFragment extends Fragment implements GeneratedComponentManager {
  /**
   * Built once on first attach or getContext call and reused afterward.
   */
  public FragmentContextWrapper componentContext;

  /**
   * If true, getContext builds and returns the wrapper even while the fragment's own context is
   * still null.
   */
  public boolean contextInjected;

  /**
   * Volatile so that the unlocked first null check in generatedComponent sees a fully built
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public ReportsBaseFragment(final int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: only the first caller that still finds the field null under
    // componentLock creates the manager.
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
  public final void onAttach(final Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper componentContext = this.componentContext;
    // Passes on the first attach, when no wrapper exists yet, or when the existing wrapper belongs
    // to this same activity.
    dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Creates the wrapper only if none exists, so later attaches keep the cached one.
    initComponentContext();
    if (!injected) {
      injected = true;
      ReportsComponent component = (ReportsComponent) generatedComponent();
      QcReportsFragment fragment = (QcReportsFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater into a wrapper makes views inflated for this fragment see the wrapped
    // context.
    return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
  }

  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext = new FragmentContextWrapper(super.getContext(), this);
      // Read only when the wrapper is first built, so the flag stays fixed for the fragment's
      // lifetime.
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(final Context context) {
    // Unlike the Activity overload, this path runs no different-activity check before building the
    // wrapper.
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      ReportsComponent component = (ReportsComponent) generatedComponent();
      QcReportsFragment fragment = (QcReportsFragment) this;
    }
  }

  @Override
  public final Context getContext() {
    // Not attached yet: no wrapped context unless the fix is disabled
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that Hilt-provided view models can be created for this
    // fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
