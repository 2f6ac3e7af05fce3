/*
 * Hilt base for the sell-offer EMD details fragment, the same as the make-payment base but with
 * its own entry point. It keeps a lazily built context wrapper and one component manager, and lets
 * Hilt supply view models and inflater contexts. Because the entry point has no members, attaching
 * only resolves the component and checks the cast types, once per instance.
 */
package com.sybelix.trading.ui.emdTransaction.sellOfferemdPayment;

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

public abstract class HiltSellOfferEMDDetailsFragment extends Fragment implements GeneratedComponentManager {
   /**
    * Built by initComponentManager on first need and kept for the life of the instance; getContext
    * returns it instead of the host context.
    */
   public FragmentContextWrapper componentManager;
   /**
    * Starts false, which makes getContext return null before attach; after the wrapper exists it
    * mirrors FragmentGetContextFix for the attached context.
    */
   public boolean componentContextReady;
   /**
    * Read without the lock on the fast path, so it must stay volatile for the double-checked
    * creation in generatedComponent.
    */
   public volatile FragmentComponentManager component;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public HiltSellOfferEMDDetailsFragment(int contentLayoutId) {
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
      // For example, a call before any attach sees a null host context and a false flag, so it
      // returns null without building the wrapper.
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
      // The check passes on a first attach, when there is no wrapper yet, or when the wrapper's
      // activity is this activity.
      dagger.hilt.internal.Preconditions.checkState(error == null || FragmentComponentManager.findActivity(error) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentManager();
      if (!this.injected) {
         this.injected = true;
         // Nothing is injected; only the component and fragment types are checked.
         SellOfferEMDDetailsEntryPoint entryPoint = (SellOfferEMDDetailsEntryPoint) this.generatedComponent();
         SellOfferEMDDetailsFragment fragment = (SellOfferEMDDetailsFragment) this;
         entryPoint.getClass();
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      // The wrapper must exist before generatedComponent is used below, so this line comes first.
      this.initComponentManager();
      if (!this.injected) {
         this.injected = true;
         // Nothing is injected; only the component and fragment types are checked.
         SellOfferEMDDetailsEntryPoint entryPoint = (SellOfferEMDDetailsEntryPoint) this.generatedComponent();
         SellOfferEMDDetailsFragment fragment = (SellOfferEMDDetailsFragment) this;
         entryPoint.getClass();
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

      // The component is delegated to the manager, so repeated calls share whatever the manager
      // holds.
      return this.component.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
      // The clone is built on a fresh wrapper around the inflater, not on componentManager.
      return result.cloneInContext(new FragmentContextWrapper(result, this));
   }
}
