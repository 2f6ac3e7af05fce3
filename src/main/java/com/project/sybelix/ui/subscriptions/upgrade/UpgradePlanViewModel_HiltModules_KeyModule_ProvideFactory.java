/*
 * Exposes the UpgradePlanViewModel key through the Provider interface. get() delegates to
 * provide(), which reads KeyModule's string and rejects null, and create() returns the single
 * holder instance instead of allocating a new one.
 */
package com.project.sybelix.ui.subscriptions.upgrade;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UpgradePlanViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static UpgradePlanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return UpgradePlanViewModelKeyFactoryHolder.provideFactory;
  }

  public static String provide() {
    String key = UpgradePlanViewModel_HiltModules.KeyModule.provide();
    // A null key from the module throws here, at provision time.
    dagger.internal.Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
