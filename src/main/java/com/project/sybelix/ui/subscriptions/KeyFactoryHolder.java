/*
 * Holds one shared key factory instance, which that factory's create method returns on every call.
 */
package com.project.sybelix.ui.subscriptions;

public abstract class KeyFactoryHolder {
  public static final SubscriptionViewModel_HiltModules_KeyModule_ProvideFactory factory = new SubscriptionViewModel_HiltModules_KeyModule_ProvideFactory();
}
