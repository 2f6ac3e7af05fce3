/*
 * Declares the call through which the component injects a SplashScreenActivity.
 */
package com.project.sybelix.ui.splash;

public interface SplashScreenActivity_GeneratedInjector {
  void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity);
}
