/*
 * Pairs a string key naming HomeViewModel with a binding that exposes HomeViewModel as a
 * ViewModel. Private constructors keep every holder class from being instantiated.
 */
package com.project.sybelix.ui.home;

import androidx.lifecycle.ViewModel;

/**
 * Holds the key and binding modules for {@link HomeViewModel}.
 */
public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The key is the view model's fully qualified class name, so it must change if the class is
      // moved or renamed.
      return "com.project.sybelix.ui.home.HomeViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(HomeViewModel vm);
  }
}
