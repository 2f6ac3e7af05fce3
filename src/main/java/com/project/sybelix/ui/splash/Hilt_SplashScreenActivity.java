/*
 * Base for SplashScreenActivity that runs injection once, when the activity's context becomes
 * available, using the component inherited from BaseActivity. The network snackbar is left for the
 * subclass to implement.
 */
package com.project.sybelix.ui.splash;

import com.sybelix.common.ui.base.BaseActivity;

public abstract class Hilt_SplashScreenActivity extends BaseActivity {
  private boolean injected = false;

  public Hilt_SplashScreenActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((SplashScreenActivity_GeneratedInjector) generatedComponent()).injectSplashScreenActivity(((SplashScreenActivity) this));
    }
  }

  @Override
  public abstract void showNetworkSnackBar(boolean isConnected);
}
