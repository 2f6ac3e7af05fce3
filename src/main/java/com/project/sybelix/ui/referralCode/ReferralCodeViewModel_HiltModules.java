/*
 * Groups the Hilt key and binding declarations for ReferralCodeViewModel. The key is the view
 * model's fully qualified class name, and the private constructors stop these holders from being
 * instantiated.
 */
package com.project.sybelix.ui.referralCode;

import androidx.lifecycle.ViewModel;

public final class ReferralCodeViewModel_HiltModules {
  private ReferralCodeViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.project.sybelix.ui.referralCode.ReferralCodeViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ReferralCodeViewModel vm);
  }
}
