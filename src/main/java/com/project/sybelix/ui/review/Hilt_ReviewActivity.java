/*
 * Base for ReviewActivity that wires Hilt injection into the activity lifecycle. The constructor
 * registers a listener that calls inject() when the context becomes available during onCreate.
 * inject() then fetches the component from the lazily built component manager. View models from
 * the default factory go through Hilt's activity factory.
 */
package com.project.sybelix.ui.review;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ReviewActivity extends AppCompatActivity implements GeneratedComponentManager {
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_ReviewActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(context -> inject());
  }

  /**
   * @return The component managed by this.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    // Double-checked locking on the volatile field means only the first caller builds the manager,
    // and later calls return without taking the lock.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. Override to return a different
   * component manager.
   */
  public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The flag turns repeat calls into no-ops, so the activity is injected once. The cast to
    // ReviewActivity requires the concrete subclass to be ReviewActivity.
    if (!injected) {
      injected = true;
      ((ReviewActivity_GeneratedInjector) generatedComponent()).injectReviewActivity(((ReviewActivity) this));
    }
  }
}
