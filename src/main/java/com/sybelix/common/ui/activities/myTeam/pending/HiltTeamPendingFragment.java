/*
 * Base fragment that gives TeamPendingFragment a Hilt fragment component and replaces its context
 * with a FragmentContextWrapper. On attach, initComponentManager builds one wrapper around the
 * host context, then inject() fetches the component once. After that, getContext() and
 * onGetLayoutInflater() hand out wrappers instead of the raw context. The component manager is
 * created lazily under a per-instance lock and kept for the fragment's whole life, so repeated
 * generatedComponent() calls reach the same manager.
 */
package com.sybelix.common.ui.activities.myTeam.pending;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import inject.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

/** Hilt base class of {@link TeamPendingFragment}. */
public abstract class HiltTeamPendingFragment extends Fragment implements GeneratedComponentManager {
  /**
   * Passes the layout resource to Fragment(int), which inflates it as the default view.
   */
  public HiltTeamPendingFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  // Holds the fragment component manager to maintain one reference to the
  // generated component over the entire lifecycle of the fragment instance.
  public volatile FragmentComponentManager fragmentComponentManager;
  public final Object componentManagerLock = new Object();
  // Context wrapper handed out by getContext().
  public FragmentContextWrapper viewComponentManager;
  // Set when the get-context fix is disabled; getContext() then never returns null.
  public boolean allowNullContext;

  private boolean disableGetContextFix() {
    return dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
  }

  public final void initComponentManager() {
    if (viewComponentManager == null) {
      Context context = super.getContext();
      viewComponentManager = new FragmentContextWrapper(context, this);
      allowNullContext = disableGetContextFix();
    }
  }

  @Override
  final public Object generatedComponent() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // null check stops two threads that both saw null from each creating a manager.
    if (fragmentComponentManager == null) {
      synchronized (componentManagerLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return fragmentComponentManager.generatedComponent();
  }

  @Override
  final public void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper wrapper = viewComponentManager;
    // A wrapper left from an earlier attach must resolve to the same activity. The first attach
    // passes because no wrapper exists yet; reattaching to a different activity fails here.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentManager();
    inject();
  }

  @Override
  final public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
  }

  @Override
  final public Context getContext() {
    // Before any attach, allowNullContext is still false, so a fragment with no base context
    // returns null rather than building a wrapper around null.
    if (super.getContext() == null && !allowNullContext) {
      return null;
    }
    initComponentManager();
    return viewComponentManager;
  }

  @Override
  final public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory with DefaultViewModelFactories.getFragmentFactory for this fragment.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  final public void onAttach(Context context) {
    super.onAttach(context);
    initComponentManager();
    inject();
  }

  public boolean injectionDone = false;

  /**
   * Guarded by injectionDone so that the overlapping onAttach calls inject only once.
   */
  protected void inject() {
    if (!injectionDone) {
      injectionDone = true;
      TeamPendingEntryPoint teamPendingEntryPoint = (TeamPendingEntryPoint) generatedComponent();
      TeamPendingFragment fragment = (TeamPendingFragment) this;
    }
  }
}
