/*
 * Fragment base that lazily builds a Hilt FragmentComponentManager and injects IntroFragment once
 * it is attached. Both onAttach overloads wrap the host context in a FragmentContextWrapper and
 * then call inject(). inject() reaches the component through componentManager() and casts it to
 * the intro fragment injector. getContext() and onGetLayoutInflater() hand out wrapped contexts
 * tied to this fragment. The default ViewModel factory is routed through
 * DefaultViewModelFactories.
 */
package com.project.sybelix.ui.intro;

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

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import inject.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_IntroFragment extends Fragment implements GeneratedComponentManager {
   /**
    * Wrapped host context; it stays null until the first attach or the first getContext() call on
    * an attached fragment.
    */
   private ContextWrapper componentContext;
   private final Object componentManagerLock = new Object();
   /**
    * Volatile so the unlocked null check in componentManager() sees a manager that another thread
    * has fully published.
    */
   private volatile FragmentComponentManager componentManager;
   /**
    * When true, getContext() does not return null for a detached fragment and falls through to
    * componentContext instead.
    */
   private boolean disableGetContextFix;
   private boolean injected = false;

   public Hilt_IntroFragment() {
      super(R.layout.fragment_intro);
   }

   /**
    * Runs only while componentContext is null, so the wrapper and the fix flag are fixed by the
    * first host context seen.
    */
   private void initializeComponentContext() {
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = new FragmentContextWrapper(context, this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public final FragmentComponentManager componentManager() {
      // Double-checked locking: the outer check skips the lock once the manager exists, and the
      // inner check stops two threads that both saw null from creating two managers.
      if (this.componentManager == null) {
         Object lock = this.componentManagerLock;
         synchronized (lock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   @CallSuper
   @MainThread
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper context = this.componentContext;
      boolean sameContext;
      // A wrapper from an earlier attach exists and its activity differs from this one, so the
      // fragment was kept across hosts; checkState below then throws.
      if (context != null && FragmentComponentManager.findActivity(context) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      dagger.hilt.internal.Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      // The androidx onAttach(Context) also calls this deprecated overload, so inject() can run
      // twice per attach; the injected flag makes the second call a no-op.
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning the inflater with the wrapper gives views inflated for this fragment the
      // fragment's wrapped context instead of the bare host context.
      FragmentContextWrapper wrapper = new FragmentContextWrapper(inflater, this);
      return inflater.cloneInContext(wrapper);
   }

   public GeneratedComponentManager baseComponentManager() {
      // Returns the same lazily created manager, typed as GeneratedComponentManager.
      return this.componentManager();
   }

   @Override
   @CallSuper
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // For a detached fragment this returns null, as Fragment.getContext() does, unless the fix
      // flag is disabled.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      }
      this.initializeComponentContext();
      return this.componentContext;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Passes the framework's default factory as the delegate, so view models Hilt does not bind
      // can still be created.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      if (!this.injected) {
         // The flag is set before the injector call, so a re-entrant inject() during injection
         // does nothing.
         this.injected = true;
         ((IntroFragment_GeneratedInjector) this.generatedComponent()).injectIntroFragment((IntroFragment)this);
      }
   }
}
