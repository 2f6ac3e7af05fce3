/*
 * Declares the call used, through a cast of generatedComponent(), to inject a MobileFragment.
 */
package com.project.sybelix.ui.login.mobile;

public interface MobileFragment_GeneratedInjector {
  void injectMobileFragment(MobileFragment mobileFragment);
}
