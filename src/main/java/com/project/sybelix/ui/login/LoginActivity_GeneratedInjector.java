/*
 * Declares the call used, through a cast of generatedComponent(), to inject a LoginActivity.
 */
package com.project.sybelix.ui.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
