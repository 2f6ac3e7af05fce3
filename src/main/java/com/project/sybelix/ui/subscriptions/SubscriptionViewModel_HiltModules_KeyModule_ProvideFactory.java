/*
 * Supplies the SubscriptionViewModel key string by delegating to KeyModule.provide and checking
 * that the result is non-null. create returns the single shared instance kept in KeyFactoryHolder.
 */
package com.project.sybelix.ui.subscriptions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SubscriptionViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static SubscriptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return KeyFactoryHolder.factory;
  }

  public static String provide() {
    String key = SubscriptionViewModel_HiltModules.KeyModule.provide();
    // Rejects a null key before it is returned.
    dagger.internal.Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
