package com.project.sybelix.ui.referralCode;

public final class ReferralCodeViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {
  @Override
  public String get() {
    return provide();
  }

  public static ReferralCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return ReferralCodeKeyFactoryHolder.INSTANCE;
  }

  /**
   * The key is passed to dagger.internal.Preconditions.checkNotNullFromProvides before it is returned, and the same string
   * is returned.
   */
  public static String provide() {
    String key = ReferralCodeViewModel_HiltModules.KeyModule.provide();
    dagger.internal.Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
