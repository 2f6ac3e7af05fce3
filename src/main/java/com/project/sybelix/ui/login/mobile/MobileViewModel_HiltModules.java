/*
 * Ties MobileViewModel to a string key and to a ViewModel binding; private constructors keep the
 * outer class and both nested classes from being instantiated.
 */
package com.project.sybelix.ui.login.mobile;

import androidx.lifecycle.ViewModel;

public final class MobileViewModel_HiltModules {
  private MobileViewModel_HiltModules() {}

  public static final class KeyModule {
    /**
     * Returns MobileViewModel's fully qualified class name as its key.
     */
    public static String provide() {
      return "com.project.sybelix.ui.login.mobile.MobileViewModel";
    }

    private KeyModule() {}
  }

  public abstract static class BindsModule {
    public abstract ViewModel binds(MobileViewModel vm);

    private BindsModule() {}
  }
}
