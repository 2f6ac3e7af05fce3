/*
 * Supplies the HomeViewModel key string through a Provider, using one shared instance held in
 * ProvideFactoryHolder.
 */
package com.project.sybelix.ui.home;

import javax.inject.Provider;

public final class HomeViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static HomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return ProvideFactoryHolder.instance;
  }

  public static String provide() {
    String key = HomeViewModel_HiltModules.KeyModule.provide();
    // Throws if the key module ever returns null, so get never hands out a null key.
    dagger.internal.Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
