/*
 * Hilt base for the sell make-payment fragment. It wraps the fragment's context in a
 * FragmentContextWrapper and builds one FragmentComponentManager on first use. View model creation
 * and layout inflation also go through Hilt. Each onAttach overload runs initComponentManager
 * before the entry point lookup, and the injected flag limits that lookup to the first attach.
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

public abstract class HiltSellMakePaymentFragment extends Fragment implements GeneratedComponentManager {
   /**
    * Returned by getContext in place of the host context; it is built once, around whatever
    * super.getContext() gives on the first initComponentManager call.
    */
   public FragmentContextWrapper componentManager;
   /**
    * False until initComponentManager runs, so getContext returns null while detached until then;
    * afterwards it holds the FragmentGetContextFix flag.
    */
   public boolean componentContextReady;
   /**
    * Volatile, and written only under componentLock, so generatedComponent makes at most one
    * FragmentComponentManager even when threads race.
    */
   public volatile FragmentComponentManager component;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public HiltSellMakePaymentFragment(int contentLayoutId) {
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
      // Null is returned only while detached with the flag false; in every other case the wrapper
      // is created if needed and returned.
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
      // A wrapper left from an earlier attach must belong to this same activity, so reattaching to
      // another activity fails this check.
      dagger.hilt.internal.Preconditions.checkState(error == null || FragmentComponentManager.findActivity(error) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentManager();
      if (!this.injected) {
         this.injected = true;
         // Nothing is injected; only the component and fragment types are checked.
         SellMakePaymentEntryPoint entryPoint = (SellMakePaymentEntryPoint) this.generatedComponent();
         SellMakePaymentFragment fragment = (SellMakePaymentFragment) this;
         entryPoint.getClass();
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initComponentManager();
      if (!this.injected) {
         this.injected = true;
         // Nothing is injected; only the component and fragment types are checked.
         SellMakePaymentEntryPoint entryPoint = (SellMakePaymentEntryPoint) this.generatedComponent();
         SellMakePaymentFragment fragment = (SellMakePaymentFragment) this;
         entryPoint.getClass();
      }
   }

   @Override
   public final Object generatedComponent() {
      // The unlocked read skips the lock once the manager exists, and the locked re-read stops two
      // threads from each making one.
      if (this.component == null) {
         synchronized(this.componentLock) {
            if (this.component == null) {
               this.component = new FragmentComponentManager(this);
            }
         }
      }

      return this.component.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's factory wraps the fragment's default one so view models requested here can be
      // supplied from the component.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
      // Each call wraps the inflater in a new FragmentContextWrapper rather than reusing
      // componentManager, so views inflated here get a Hilt-aware context.
      return result.cloneInContext(new FragmentContextWrapper(result, this));
   }
}
