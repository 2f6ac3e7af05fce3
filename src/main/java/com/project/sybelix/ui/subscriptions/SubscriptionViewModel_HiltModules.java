/*
 * Holds two nested holders for SubscriptionViewModel: BindsModule declares binding it as a
 * ViewModel, and KeyModule returns its fully qualified class name to use as a key.
 */
package com.project.sybelix.ui.subscriptions;

import androidx.lifecycle.ViewModel;

public final class SubscriptionViewModel_HiltModules {
  private SubscriptionViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SubscriptionViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.project.sybelix.ui.subscriptions.SubscriptionViewModel";
    }
  }
}
