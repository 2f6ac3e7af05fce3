/*
 * Supplies the splash view model's key string as a Provider, with get() and provide() both
 * returning the string from KeyModule.provide(). create() hands back the single shared instance
 * held by SplashScreenKeyFactoryHolder rather than a new one.
 */
package com.project.sybelix.ui.splash;

public final class SplashScreenViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {
  @Override
  public String get() {
    return provide();
  }

  public static SplashScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return SplashScreenKeyFactoryHolder.INSTANCE;
  }

  /**
   * The key is passed to dagger.internal.Preconditions.checkNotNullFromProvides, then returned unchanged.
   */
  public static String provide() {
    String key = SplashScreenViewModel_HiltModules.KeyModule.provide();
    dagger.internal.Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
