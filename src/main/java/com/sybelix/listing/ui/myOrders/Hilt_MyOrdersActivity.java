/*
 * Base activity for the orders screen that supplies its Hilt component and ViewModel factory. When
 * a context first becomes available, a one-time step casts the component to
 * myorders.MyOrdersEntryPoint. The component manager is created lazily under a lock and then
 * reused. The default ViewModel factory is Hilt's activity factory, which wraps the AppCompat
 * default.
 */
package com.sybelix.listing.ui.myOrders;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MyOrdersActivity extends AppCompatActivity implements GeneratedComponentManager {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_MyOrdersActivity() {
    super();
    addOnContextAvailableListener(context -> {
        // The injected flag makes any later context callback skip the cast.
        if (!injected) {
            injected = true;
            ((myorders.MyOrdersEntryPoint) generatedComponent()).getClass();
        }
    });
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
            this, super.getDefaultViewModelProviderFactory());
  }
}
