/*
 * Holds the single key-provider factory instance that its create() returns each time.
 */
package com.project.sybelix.ui.login.otp;

public abstract class OtpKeyModuleHolder {
  public static final OtpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OtpViewModel_HiltModules_KeyModule_ProvideFactory();
}
