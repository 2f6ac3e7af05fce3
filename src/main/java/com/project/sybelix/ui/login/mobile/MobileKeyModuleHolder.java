/*
 * Holds the one key-provider factory instance returned by its create() on every call.
 */
package com.project.sybelix.ui.login.mobile;

public abstract class MobileKeyModuleHolder {
  public static final MobileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MobileViewModel_HiltModules_KeyModule_ProvideFactory();
}
