/*
 * Exposes OtpViewModel's key string as a Provider. get() and the static provide() read the same
 * KeyModule value and null-check it, and create() returns the shared holder instance.
 */
package com.project.sybelix.ui.login.otp;

import javax.inject.Provider;

public final class OtpViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OtpViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return OtpKeyModuleHolder.INSTANCE;
  }

  public static String provide() {
    String key = OtpViewModel_HiltModules.KeyModule.provide();
    com.google.gson.internal.$Gson$Preconditions.checkNotNull(key);
    return key;
  }
}
