/*
 * Activity base that runs a one-time injection step once a context becomes available. The
 * constructor registers a listener that calls inject(), and the injected flag makes any repeat
 * call return immediately.
 */
package com.sybelix.qc.ui.manualQC;

import com.sybelix.common.ui.base.BaseActivity;

public abstract class Hilt_ManualQCActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_ManualQCActivity() {
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  public final void inject() {
    if (injected) return;
    injected = true;
    ManualQCActivityComponent component = (ManualQCActivityComponent) generatedComponent();
    ManualQCActivity activity = (ManualQCActivity) this;
    // The component declares no injection members; only its presence is checked.
    component.getClass();
  }
}
