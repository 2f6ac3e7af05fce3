/*
 * Exposes MobileViewModel's key string as a Provider. get() and the static provide() both read
 * KeyModule's value and null-check it, and create() returns the shared holder instance.
 */
package com.project.sybelix.ui.login.mobile;

import javax.inject.Provider;

public final class MobileViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MobileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return MobileKeyModuleHolder.INSTANCE;
  }

  public static String provide() {
    String key = MobileViewModel_HiltModules.KeyModule.provide();
    com.google.gson.internal.$Gson$Preconditions.checkNotNull(key);
    return key;
  }
}
