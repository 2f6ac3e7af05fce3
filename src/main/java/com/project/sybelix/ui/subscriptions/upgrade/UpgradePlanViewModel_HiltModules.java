/*
 * Declares the Hilt module shapes for UpgradePlanViewModel. KeyModule supplies its fully qualified
 * class name as the map key, and BindsModule maps the concrete view model to the ViewModel type.
 */
package com.project.sybelix.ui.subscriptions.upgrade;

import androidx.lifecycle.ViewModel;

public final class UpgradePlanViewModel_HiltModules {
  private UpgradePlanViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.project.sybelix.ui.subscriptions.upgrade.UpgradePlanViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(UpgradePlanViewModel vm);
  }
}
