/*
 * Hilt base for the trading home fragment. It gives the fragment a wrapped context and one lazily
 * built component manager. On the first attach through either overload it injects a Glide request
 * manager from the singleton component. View model factories and layout inflaters are routed
 * through Hilt the same way as in the other screens.
 */
package com.sybelix.trading.ui.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import app.di.FragmentInjectorComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import inject.FragmentContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltTradingHomeFragment extends Fragment implements GeneratedComponentManager {
   /**
    * Built lazily around the host context and handed out by getContext for the life of the
    * instance.
    */
   public FragmentContextWrapper componentManager;
   /**
    * Starts false, so getContext returns null before attach; it is set from FragmentGetContextFix
    * once the wrapper is built.
    */
   public boolean componentContextReady;
   public volatile FragmentComponentManager component;
   /**
    * Guards the one-time creation of component in generatedComponent.
    */
   public final Object componentLock = new Object();
   public boolean injected = false;

   public HiltTradingHomeFragment(int contentLayoutId) {
      super(contentLayoutId);
   }

   public final void initComponentManager() {
      if (this.componentManager == null) {
         this.componentManager = new FragmentContextWrapper(super.getContext(), this);
         this.componentContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Context getContext() {
      if (super.getContext() == null && !this.componentContextReady) {
         return null;
      }
      this.initComponentManager();
      return this.componentManager;
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      FragmentContextWrapper error = this.componentManager;
      // Attaching to an activity other than the one behind an existing wrapper fails this check
      // instead of reusing the stale wrapper.
      dagger.hilt.internal.Preconditions.checkState(error == null || FragmentComponentManager.findActivity(error) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentManager();
      this.inject();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initComponentManager();
      this.inject();
   }

   /**
    * Both onAttach overloads call this, and the flag makes the second call a no-op. The flag is
    * set before the lookup, so a failing lookup is not retried on a later attach.
    */
   public final void inject() {
      if (!this.injected) {
         this.injected = true;
         // The component from generatedComponent is cast to the entry point and then to
         // FragmentInjectorComponent to reach the singleton component's Glide provider.
         TradingHomeEntryPoint entryPoint = (TradingHomeEntryPoint) this.generatedComponent();
         ((TradingHomeFragment) this).glideRequestManager = ((FragmentInjectorComponent) entryPoint).singletonComponent.glideProvider.get();
      }
   }

   @Override
   public final Object generatedComponent() {
      if (this.component == null) {
         synchronized(this.componentLock) {
            if (this.component == null) {
               this.component = new FragmentComponentManager(this);
            }
         }
      }

      // The manager supplies the component; the wrapping code only makes sure one manager exists.
      return this.component.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
      // A new wrapper is built per inflater, so the inflater's context is never the
      // componentManager field.
      return result.cloneInContext(new FragmentContextWrapper(result, this));
   }
}
