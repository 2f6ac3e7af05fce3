/*
 * Base fragment that builds its generated component lazily and gives callers a wrapped context.
 * Either onAttach overload creates a FragmentContextWrapper around the host context and runs a
 * guarded injection step once. getContext returns that wrapper, and the layout inflater is cloned
 * onto a new wrapper so views inflate against it. ViewModel creation goes through Hilt's fragment
 * factory.
 */
package com.sybelix.common.ui.activities.kyc.document;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import inject.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class DocumentVerificationHiltFragment extends Fragment implements GeneratedComponentManager {
  /**
   * Volatile, so the unlocked null check in generatedComponent sees a manager that another thread
   * has fully built.
   */
  public volatile FragmentComponentManager componentCache;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // The field is checked once without the lock and again inside it, so threads racing here
    // create only one manager.
    if (componentCache == null) {
      synchronized (componentLock) {
        if (componentCache == null) {
          componentCache = new FragmentComponentManager(this);
        }
      }
    }
    return componentCache.generatedComponent();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Once a wrapper exists, a later attach must come from the same activity the wrapper resolves
    // to, or the state check fails.
    dagger.hilt.internal.Preconditions.checkState(
        componentManager == null
            || FragmentComponentManager.findActivity(componentManager) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureComponentManager();
    // The flag is set before the component is fetched, so a second attach through either overload
    // skips this block.
    if (!injected) {
      injected = true;
      DocumentVerificationComponent component = (DocumentVerificationComponent) generatedComponent();
      DocumentVerificationFragment fragment = (DocumentVerificationFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this fragment receive the wrapper as their context instead of the bare
    // host context.
    return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
  }

  public final void ensureComponentManager() {
    if (componentManager == null) {
      // The wrapper is built only on first need, so later calls keep the first wrapper even if the
      // host context changes.
      componentManager = new FragmentContextWrapper(super.getContext(), this);
      // Records the library flag for this context, which getContext checks once the fragment has
      // no host context.
      contextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    if (!injected) {
      injected = true;
      DocumentVerificationComponent component = (DocumentVerificationComponent) generatedComponent();
      DocumentVerificationFragment fragment = (DocumentVerificationFragment) this;
    }
  }

  public FragmentContextWrapper componentManager;

  public boolean contextAvailable;

  @Override
  public final Context getContext() {
    // Returns null only when there is no host context and the recorded flag is false. Otherwise it
    // makes sure the wrapper exists and returns it.
    if (super.getContext() == null && !contextAvailable) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the superclass factory to Hilt's fragment factory, which then serves as this
    // fragment's default ViewModel factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Passes the layout resource to Fragment, which inflates it as the content view.
   */
  public DocumentVerificationHiltFragment(int contentLayoutId) {
    super(contentLayoutId);
  }
}
