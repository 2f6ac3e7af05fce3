/*
 * Ties LoginViewModel to a string key and to a ViewModel binding; the outer class and both nested
 * classes have private constructors, so none is instantiated.
 */
package com.project.sybelix.ui.login;

import androidx.lifecycle.ViewModel;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {}

  public static final class KeyModule {
    /**
     * Returns LoginViewModel's fully qualified class name as its key.
     */
    public static String provide() {
      return "com.project.sybelix.ui.login.LoginViewModel";
    }

    private KeyModule() {}
  }

  public abstract static class BindsModule {
    public abstract ViewModel binds(LoginViewModel vm);

    private BindsModule() {}
  }
}
