package com.project.sybelix.ui.review;

public final class ReviewViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {
  @Override
  public String get() {
    return provide();
  }

  public static ReviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return ReviewKeyFactoryHolder.INSTANCE;
  }

  /**
   * The key is passed to dagger.internal.Preconditions.checkNotNullFromProvides before the same string is returned.
   */
  public static String provide() {
    String key = ReviewViewModel_HiltModules.KeyModule.provide();
    dagger.internal.Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
