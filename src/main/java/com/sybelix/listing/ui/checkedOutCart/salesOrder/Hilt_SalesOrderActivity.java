/*
 * Base activity that lazily creates its component and, once the context is available, runs a
 * one-time step that casts it to SalesOrderEntryPoint.
 */
package com.sybelix.listing.ui.checkedOutCart.salesOrder;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Hilt base class for {@link SalesOrderActivity}; creates the activity component lazily.
 */
public abstract class Hilt_SalesOrderActivity extends AppCompatActivity
    implements dagger.hilt.internal.GeneratedComponentManager {

  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Public so that case 0 of SalesOrderContextListener can test and set it too; whichever listener
   * runs first does the step.
   */
  public boolean injected = false;

  public Hilt_SalesOrderActivity() {
    addOnContextAvailableListener(context -> {
        if (!injected) {
            injected = true;
            ((SalesOrderEntryPoint) generatedComponent()).getClass();
        }
    });
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second check inside the lock stops two threads that both saw null from creating two
        // managers.
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
