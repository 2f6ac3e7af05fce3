/*
 * Hilt base for MarketplaceFragment that supplies a wrapped context, builds its component lazily
 * and runs inject once when the fragment attaches. Both onAttach overloads create the context
 * wrapper before calling inject. getContext and onGetLayoutInflater hand out wrapped contexts, and
 * the view-model factory is Hilt's fragment factory built around the default one.
 */
package com.sybelix.listing.ui.marketplace;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseMarketplaceFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Created once by initContextWrapper and reused after that, and getContext returns it.
   */
  public inject.FragmentContextWrapper componentManager;

  public boolean disableGetContext;

  public BaseMarketplaceFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Context getContext() {
    // Returns null only while the fragment has no base context and the get-context fix flag is
    // false. Otherwise the wrapper is built if needed and returned.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initContextWrapper();
    return componentManager;
  }

  public final void initContextWrapper() {
    if (componentManager == null) {
      componentManager = new inject.FragmentContextWrapper(super.getContext(), this);
      disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Hilt's Fragment injection implementation.
   */
  private void inject() {
    if (!injected) {
      injected = true;
      // Nothing to inject; the casts only check the component and fragment types.
      MarketplaceFragmentComponent component = ((MarketplaceFragmentComponent) this.generatedComponent());
      MarketplaceFragment fragment = (MarketplaceFragment) this;
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    inject.FragmentContextWrapper wrappedContext = componentManager;
    // Fails when an existing wrapper was made for a different activity, meaning the fragment was
    // attached again to another one.
    dagger.hilt.internal.Preconditions.checkState(
        wrappedContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapper makes views inflated by this fragment see the wrapped
    // context.
    return inflater.cloneInContext(new inject.FragmentContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager_;

  public final Object componentLock = new Object();

  /**
   * Gets the component managing injection in this Fragment.
   */
  @Override
  public final Object generatedComponent() {
    // Double-checked locking on the volatile field builds the manager at most once across threads.
    if (componentManager_ == null) {
      synchronized (componentLock) {
        if (componentManager_ == null) {
          componentManager_ = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }
    return componentManager_.generatedComponent();
  }

  public boolean injected = false;
}
