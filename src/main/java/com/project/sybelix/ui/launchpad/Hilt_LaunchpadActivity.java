/*
 * Base activity that injects LaunchpadActivity's dependencies once a context becomes available. It
 * casts the object from generatedComponent() to the launchpad injector and leaves
 * showNetworkSnackBar to the subclass.
 */
package com.project.sybelix.ui.launchpad;


import com.sybelix.common.ui.base.BaseActivity;

public abstract class Hilt_LaunchpadActivity extends BaseActivity {
   /**
    * Keeps injection to once, whatever the number of context callbacks or direct inject() calls.
    */
   private boolean injected = false;

   public Hilt_LaunchpadActivity() {
      this._initHiltInternal();
   }

   private void _initHiltInternal() {
      this.addOnContextAvailableListener(context -> inject());
   }

   @Override
   public void inject() {
      if (!injected) {
         injected = true;
         ((LaunchpadActivity_GeneratedInjector) this.generatedComponent()).injectLaunchpadActivity((LaunchpadActivity) this);
      }
   }

   @Override
   public abstract void showNetworkSnackBar(boolean show);
}
