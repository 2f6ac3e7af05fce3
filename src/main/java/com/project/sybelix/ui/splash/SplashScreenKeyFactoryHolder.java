/*
 * Keeps the one splash key provider instance that create() hands out.
 */
package com.project.sybelix.ui.splash;

public abstract class SplashScreenKeyFactoryHolder {
  public static final SplashScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SplashScreenViewModel_HiltModules_KeyModule_ProvideFactory();
}
