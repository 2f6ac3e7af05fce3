/*
 * Connects the cancelled RFQ fragment to Hilt. It builds one FragmentComponentManager on first
 * use, wraps the host context for getContext and for the inflater, and gets view models from
 * Hilt's factory. Attaching builds the wrapper and, once per instance, checks the component's
 * type.
 */
package com.sybelix.listing.ui.myRFQ.cancelledRFQ;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * The Hilt base fragment of {@link CancelledRFQFragment}: it provides the component, the wrapped
 * context and the view model factory.
 */
public abstract class CancelledRFQHiltFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {

  /**
   * Volatile so that the unlocked read in generatedComponent sees a fully built manager; it is
   * never reset.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public inject.FragmentContextWrapper componentContext;

  public boolean usesHiltContext;

  /**
   * The id goes to Fragment(int), whose default onCreateView inflates that layout.
   */
  public CancelledRFQHiltFragment(int idLayout) {
    super(idLayout);
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: first calls that race still create only one manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void ensureComponentContext() {
    // Runs once, and the flag is read together with the wrapper, so usesHiltContext stays false
    // until then.
    if (componentContext == null) {
      Context parentContext = super.getContext();
      componentContext = new inject.FragmentContextWrapper(parentContext, this);
      usesHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // With no framework context (before attach or after detach) the result is null, unless
    // usesHiltContext was set, in which case the wrapper made earlier is still returned.
    if (super.getContext() == null && !usesHiltContext) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(new inject.FragmentContextWrapper(layoutInflater, this));
  }

  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    // Fragment.onAttach(Context) calls onAttach(Activity) when the host has an activity, so the
    // injected flag keeps the lookup to one run.
    super.onAttach(context);
    ensureComponentContext();
    if (!injected) {
      injected = true;
      // The component injects no members; only the types are checked.
      CancelledRFQFragmentComponent component = (CancelledRFQFragmentComponent) generatedComponent();
      CancelledRFQFragment fragment = (CancelledRFQFragment) this;
      component.getClass();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when an existing wrapper belongs to another activity, meaning one instance is attached
    // to a second host.
    dagger.hilt.internal.Preconditions.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    if (!injected) {
      injected = true;
      // The component injects no members; only the types are checked.
      CancelledRFQFragmentComponent component = (CancelledRFQFragmentComponent) generatedComponent();
      CancelledRFQFragment fragment = (CancelledRFQFragment) this;
      component.getClass();
    }
  }
}
