/*
 * Activity base that owns a lazily created Hilt ActivityComponentManager and fetches the component
 * once, when a context first becomes available. Default ViewModel creation is routed through
 * Hilt's activity factory.
 */
package com.sybelix.trading.ui.tradeRequests;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_TradeRequestsActivity extends AppCompatActivity implements GeneratedComponentManager {
   public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
   public final Object componentLock;
   public boolean injected;

   public Hilt_TradeRequestsActivity() {
      this.componentLock = new Object();
      this.injected = false;
      // Registered in the constructor so it is in place before ComponentActivity dispatches
      // context availability in onCreate. The cast throws ClassCastException if the component is
      // not a TradeRequestsComponent.
      this.addOnContextAvailableListener(context -> {
    // Keeps the component lookup to the first dispatch on this instance.
    if (!injected) {
        injected = true;
        ((app.ui.traderequests.TradeRequestsComponent) generatedComponent()).getClass();
    }
});
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking over the volatile field: the lock is taken only while no manager
      // exists, and the inner check stops two threads from each creating a manager.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
