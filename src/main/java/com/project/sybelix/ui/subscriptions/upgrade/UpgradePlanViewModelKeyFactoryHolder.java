/*
 * Holds one shared key-provider instance, built when the class loads, which the provider's
 * create() hands out on every call.
 */
package com.project.sybelix.ui.subscriptions.upgrade;

public abstract class UpgradePlanViewModelKeyFactoryHolder {
  public static final UpgradePlanViewModel_HiltModules_KeyModule_ProvideFactory provideFactory = new UpgradePlanViewModel_HiltModules_KeyModule_ProvideFactory();
}
