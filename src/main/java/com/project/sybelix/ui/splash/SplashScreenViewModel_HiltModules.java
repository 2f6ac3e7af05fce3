/*
 * Declares Hilt's key and binding for SplashScreenViewModel. The key is the class's fully
 * qualified name, and the private constructors stop these holders from being instantiated.
 */
package com.project.sybelix.ui.splash;

import androidx.lifecycle.ViewModel;

public final class SplashScreenViewModel_HiltModules {
  private SplashScreenViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.project.sybelix.ui.splash.SplashScreenViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SplashScreenViewModel vm);
  }
}
