/*
 * Base activity that builds its component on first request and, once the context is available,
 * runs a one-time step casting that component to PurchaseOrderEntryPoint.
 */
package com.sybelix.listing.ui.checkedOutCart.purchaseOrder;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;


/**
 * Hilt base class for {@link PurchaseOrderActivity}; creates the activity component lazily.
 */
public abstract class Hilt_PurchaseOrderActivity extends AppCompatActivity
    implements dagger.hilt.internal.GeneratedComponentManager {

  /**
   * Volatile so the unlocked null check in generatedComponent sees a fully built manager that
   * another thread published.
   */
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_PurchaseOrderActivity() {
    addOnContextAvailableListener(context -> {
        // The flag keeps repeated context callbacks from repeating the step; it is set before the
        // component is fetched.
        if (!injected) {
            injected = true;
            ((PurchaseOrderEntryPoint) generatedComponent()).getClass();
        }
    });
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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
