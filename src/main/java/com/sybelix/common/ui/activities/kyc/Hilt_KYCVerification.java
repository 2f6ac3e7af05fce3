/*
 * Runs inject once when the context becomes available. The flag blocks repeats, and the step casts
 * the generated component and the activity without assigning any fields.
 */
package com.sybelix.common.ui.activities.kyc;

import com.sybelix.common.ui.base.BaseActivity;

public abstract class Hilt_KYCVerification extends BaseActivity {
  public boolean injected = false;

  public Hilt_KYCVerification() {
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    injected = true;
    KYCVerificationComponent component = (KYCVerificationComponent) generatedComponent();
    KYCVerification kYCVerification = (KYCVerification) this;
  }
}
