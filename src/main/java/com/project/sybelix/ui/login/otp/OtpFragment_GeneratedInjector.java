/*
 * Declares the call used, through a cast of generatedComponent(), to inject an OtpFragment.
 */
package com.project.sybelix.ui.login.otp;

public interface OtpFragment_GeneratedInjector {
  void injectOtpFragment(OtpFragment otpFragment);
}
