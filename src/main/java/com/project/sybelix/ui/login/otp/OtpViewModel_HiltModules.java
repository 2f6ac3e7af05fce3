/*
 * Ties OtpViewModel to a string key and to a ViewModel binding; the outer class and both nested
 * classes have private constructors, so none is instantiated.
 */
package com.project.sybelix.ui.login.otp;

import androidx.lifecycle.ViewModel;

public final class OtpViewModel_HiltModules {
  private OtpViewModel_HiltModules() {}

  public static final class KeyModule {
    public static String provide() {
      // Returns OtpViewModel's fully qualified class name as its key.
      return "com.project.sybelix.ui.login.otp.OtpViewModel";
    }

    private KeyModule() {}
  }

  public abstract static class BindsModule {
    public abstract ViewModel binds(OtpViewModel vm);

    private BindsModule() {}
  }
}
