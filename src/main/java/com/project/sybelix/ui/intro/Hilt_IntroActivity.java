/*
 * Base activity that injects IntroActivity's dependencies once a context becomes available. It
 * casts the object from generatedComponent() to the intro activity injector, and it leaves
 * showNetworkSnackBar to the subclass.
 */
package com.project.sybelix.ui.intro;


import com.sybelix.common.ui.base.BaseActivity;

public abstract class Hilt_IntroActivity extends BaseActivity {
   /**
    * Guards inject() so later context callbacks or manual calls do nothing after the first
    * injection.
    */
   private boolean injected = false;

   public Hilt_IntroActivity() {
      this._initHiltInternal();
   }

   private void _initHiltInternal() {
      this.addOnContextAvailableListener(context -> inject());
   }

   @Override
   public void inject() {
      if (!injected) {
         injected = true;
         ((IntroActivity_GeneratedInjector) this.generatedComponent()).injectIntroActivity((IntroActivity) this);
      }
   }

   @Override
   public abstract void showNetworkSnackBar(boolean show);
}
