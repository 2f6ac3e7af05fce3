/*
 * Base for the listing home fragment that creates its Hilt component lazily, injects once on
 * attach and hands out a wrapped context. ensureComponentManager builds the context wrapper one
 * time from the base context; getContext and both onAttach overloads go through it. The inflater
 * is cloned onto a fresh wrapper so inflated views get that context. The component manager uses
 * double-checked locking, and the default ViewModel factory is wrapped by Hilt's fragment factory.
 */
package com.sybelix.listing.ui.home;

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

public abstract class ComponentFragment extends Fragment implements GeneratedComponentManager {
  /**
   * Context wrapper returned by getContext, built once by ensureComponentManager and reused after
   * that.
   */
  public FragmentContextWrapper componentManager;

  /**
   * Read only when the wrapper is first built; when true, getContext keeps returning the wrapper
   * after the base context is gone.
   */
  public boolean disableGetContextFix;

  /**
   * Volatile so an unlocked read that sees it non-null also sees a fully built manager.
   */
  public volatile FragmentComponentManager component;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = new FragmentComponentManager(this);
        }
      }
    }
    return component.generatedComponent();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper fragmentContextWrapper = this.componentManager;
    // Throws IllegalStateException when a wrapper already exists and its activity differs from the
    // one now attaching.
    dagger.hilt.internal.Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    // Injects only on the first attach; the casts throw if this is not a ListingHomeFragment or
    // the component has another type.
    if (!injected) {
      injected = true;
      ListingHomeFragmentComponent listingHomeFragmentComponent = (ListingHomeFragmentComponent)generatedComponent();
      ListingHomeFragment listingHomeFragment = (ListingHomeFragment)this;
      listingHomeFragmentComponent.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone keeps the base inflater's settings but inflates with a FragmentContextWrapper
    // built from it and this fragment.
    FragmentContextWrapper fragmentContextWrapper = new FragmentContextWrapper(inflater, this);
    return inflater.cloneInContext(fragmentContextWrapper);
  }

  public final void ensureComponentManager() {
    // Only the first call builds the wrapper, capturing super.getContext, which is null before the
    // fragment is attached.
    if (componentManager == null) {
      Context context = super.getContext();
      this.componentManager = new FragmentContextWrapper(context, this);
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    if (!injected) {
      injected = true;
      ListingHomeFragmentComponent listingHomeFragmentComponent = (ListingHomeFragmentComponent)generatedComponent();
      ListingHomeFragment listingHomeFragment = (ListingHomeFragment)this;
      listingHomeFragmentComponent.getClass();
    }
  }

  /**
   * Passes the layout id to Fragment, whose default onCreateView inflates that layout.
   */
  public ComponentFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Context getContext() {
    // With no base context this returns null, unless disableGetContextFix is set; then it returns
    // the wrapper, building it first if needed.
    if (super.getContext() == null && !this.disableGetContextFix)
      return null;
    ensureComponentManager();
    return this.componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
