/*
 * Supplies the dependency component for the add/edit quality standard activity and runs injection
 * once when its context becomes available. generatedComponent lazily creates one
 * ActivityComponentManager under double-checked locking and returns its component. The default
 * ViewModel factory is wrapped by DefaultViewModelFactories around the superclass factory.
 */
package com.sybelix.qc.ui.addEditQualityStandard;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AddEditQualityStandardActivity extends AppCompatActivity
    implements GeneratedComponentManager<Object> {
  // Created lazily on the first call to generatedComponent().
  public volatile ActivityComponentManager componentManager;

  /**
   * Lock used only while the component manager is first created.
   */
  public final Object componentManagerLock = new Object();

  // Whether injection has already been performed.
  public boolean injected = false;

  public Hilt_AddEditQualityStandardActivity() {
    addOnContextAvailableListener(context -> {
        if (!injected) {
            // Set before the component lookup, so repeated context callbacks skip the block.
            injected = true;
            ((AddEditQualityStandardEntryPoint) generatedComponent()).getClass();
        }
    });
  }

  /**
   * Lazily creates the component manager for this activity and returns its component.
   */
  @Override
  public final Object generatedComponent() {
    // First check without the lock keeps later calls cheap; the volatile field makes a finished
    // manager visible across threads.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Second check under the lock prevents a duplicate manager when two threads race past the
        // first check.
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
          this,
          /* defaultFactory */ super.getDefaultViewModelProviderFactory());
  }

}
