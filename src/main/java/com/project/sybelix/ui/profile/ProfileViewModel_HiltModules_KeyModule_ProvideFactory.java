/*
 * Provider of ProfileViewModel's key string; create always returns the single instance kept in
 * ProfileKeyModuleFactoryHolder.
 */
package com.project.sybelix.ui.profile;

public final class ProfileViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {
  @Override
  public String get() {
    return provide();
  }

  public static ProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return ProfileKeyModuleFactoryHolder.factory;
  }

  public static String provide() {
    String key = ProfileViewModel_HiltModules.KeyModule.provide();
    // Throws if the key module returns null.
    dagger.internal.Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
