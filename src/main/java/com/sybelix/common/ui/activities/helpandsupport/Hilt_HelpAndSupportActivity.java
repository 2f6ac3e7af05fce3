/*
 * Runs a one-time injection step when the activity's context becomes available. inject sets the
 * flag, fetches and casts the generated component, and casts itself, but assigns no fields.
 */
package com.sybelix.common.ui.activities.helpandsupport;

import com.sybelix.common.ui.base.BaseActivity;

public abstract class Hilt_HelpAndSupportActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_HelpAndSupportActivity() {
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    injected = true;
    HelpAndSupportComponent component = (HelpAndSupportComponent) generatedComponent();
    HelpAndSupportActivity helpAndSupportActivity = (HelpAndSupportActivity) this;
  }
}
