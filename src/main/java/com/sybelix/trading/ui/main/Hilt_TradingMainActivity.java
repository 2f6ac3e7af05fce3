/*
 * On the first available context the activity injects a Glide request manager taken from the
 * singleton component. The injected flag makes repeat context callbacks no-ops.
 */
package com.sybelix.trading.ui.main;

import com.sybelix.common.ui.base.BaseActivity;

import app.di.ActivityComponentImpl;

public abstract class Hilt_TradingMainActivity extends BaseActivity {
   public boolean injected = false;

   public Hilt_TradingMainActivity() {
      // The listener is registered in the constructor so injection runs once a context exists.
      this.addOnContextAvailableListener(context -> inject());
   }

   @Override
   public final void inject() {
      if (!this.injected) {
         this.injected = true;
         TradingMainEntryPoint entryPoint = (TradingMainEntryPoint) this.generatedComponent();
         ((TradingMainActivity) this).glideRequestManager = ((ActivityComponentImpl) entryPoint).singletonComponent.glideProvider.get();
      }
   }
}
