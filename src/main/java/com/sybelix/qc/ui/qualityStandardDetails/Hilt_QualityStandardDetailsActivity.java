/*
 * Runs a one-time injection step for the quality-standard details activity when its context first
 * becomes available. The step casts the generated component and the activity.
 */
package com.sybelix.qc.ui.qualityStandardDetails;

import com.sybelix.common.ui.base.BaseActivity;

public abstract class Hilt_QualityStandardDetailsActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_QualityStandardDetailsActivity() {
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  public final void inject() {
    // The flag keeps a repeated context callback from running injection twice.
    if (injected) {
      return;
    }
    injected = true;
    QualityStandardDetailsComponent component = (QualityStandardDetailsComponent) generatedComponent();
    QualityStandardDetailsActivity activity = (QualityStandardDetailsActivity) this;
  }
}
