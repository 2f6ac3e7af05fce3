/*
 * Holds PersonalInfoViewModel's two Hilt modules: a key module that returns the class name as its
 * key string, and an abstract binds module that exposes the view model as a ViewModel.
 */
package com.project.sybelix.ui.personalInfo;

import androidx.lifecycle.ViewModel;

public final class PersonalInfoViewModel_HiltModules {
  public static final class KeyModule {
    public static String provide() {
      return "com.project.sybelix.ui.personalInfo.PersonalInfoViewModel";
    }

    private KeyModule() {
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(PersonalInfoViewModel vm);
  }

  private PersonalInfoViewModel_HiltModules() {
  }
}
