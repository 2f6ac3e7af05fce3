/*
 * Runs a one-time injection step for the quality-standard list activity as soon as its context
 * becomes available. The step casts the generated component and the activity.
 */
package com.sybelix.qc.ui.qualityStandardList;

import com.sybelix.common.ui.base.BaseActivity;

public abstract class Hilt_QualityStandardListActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_QualityStandardListActivity() {
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  public final void inject() {
    // Returns early so that a repeated context callback does nothing.
    if (injected) {
      return;
    }
    injected = true;
    QualityStandardListComponent component = (QualityStandardListComponent) generatedComponent();
    QualityStandardListActivity activity = (QualityStandardListActivity) this;
  }
}
