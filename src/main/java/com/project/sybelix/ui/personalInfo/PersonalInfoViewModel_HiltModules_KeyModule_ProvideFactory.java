/*
 * Supplies PersonalInfoViewModel's key string through a Provider; create returns the single shared
 * instance from the holder class instead of allocating one.
 */
package com.project.sybelix.ui.personalInfo;

public final class PersonalInfoViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {
  @Override
  public String get() {
    return provide();
  }

  public static PersonalInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return PersonalInfoKeyModuleFactoryHolder.factory;
  }

  public static String provide() {
    String key = PersonalInfoViewModel_HiltModules.KeyModule.provide();
    // Throws if the key module ever returns null.
    dagger.internal.Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
