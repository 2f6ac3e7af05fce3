/*
 * Holds the single key-provider factory instance that its create() returns on every call.
 */
package com.project.sybelix.ui.login;

public abstract class LoginKeyModuleHolder {
  public static final LoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginViewModel_HiltModules_KeyModule_ProvideFactory();
}
