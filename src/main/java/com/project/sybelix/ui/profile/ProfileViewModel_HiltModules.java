/*
 * Holds ProfileViewModel's Hilt key module, which returns the class name as the view model's key
 * string, and an abstract binds module that exposes ProfileViewModel as a ViewModel.
 */
package com.project.sybelix.ui.profile;

import androidx.lifecycle.ViewModel;

public final class ProfileViewModel_HiltModules {
  public static final class KeyModule {
    public static String provide() {
      return "com.project.sybelix.ui.profile.ProfileViewModel";
    }

    private KeyModule() {
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ProfileViewModel vm);
  }

  private ProfileViewModel_HiltModules() {
  }
}
