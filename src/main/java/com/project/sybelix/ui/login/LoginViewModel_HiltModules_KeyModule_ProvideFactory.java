/*
 * Exposes LoginViewModel's key string as a Provider. Both get() and the static provide() read
 * KeyModule's value and null-check it, and create() hands out the shared holder instance instead
 * of a new one.
 */
package com.project.sybelix.ui.login;

import javax.inject.Provider;

public final class LoginViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return LoginKeyModuleHolder.INSTANCE;
  }

  public static String provide() {
    String key = LoginViewModel_HiltModules.KeyModule.provide();
    com.google.gson.internal.$Gson$Preconditions.checkNotNull(key);
    return key;
  }
}
