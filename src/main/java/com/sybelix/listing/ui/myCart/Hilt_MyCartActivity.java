/*
 * Base activity for the cart screen that supplies its Hilt component and ViewModel factory. The
 * first context-available callback runs a one-time injection step against the component, which is
 * created lazily under a lock and then reused. The default ViewModel factory is Hilt's activity
 * factory, which wraps the AppCompat default.
 */
package com.sybelix.listing.ui.myCart;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MyCartActivity extends AppCompatActivity implements GeneratedComponentManager {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_MyCartActivity() {
    addOnContextAvailableListener(context -> {
        // The injected flag keeps this to one run if the listener fires again.
        if (!injected) {
            injected = true;
            ((MyCartComponent) generatedComponent()).getClass();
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
